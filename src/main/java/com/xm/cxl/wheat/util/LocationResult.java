/*
 * Holds a response code and a list of items. getLocation turns the first item's coordinates into a
 * LatLng, or returns null when the geometry is missing or the point is near (0,0).
 */
package com.xm.cxl.wheat.util;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class LocationResult {
    public int code;
    public List<LocationItem> items;

    public int getCode() {
        return code;
    }

    public LatLng getLocation() {
        if (items.get(0).geometry==null) {
            return null;
        }
        // 列表顺序为经度、纬度；接近(0,0)的坐标视为无效
        List<Double> list=items.get(0).geometry.coordinates;
        if (Math.abs(list.get(0))<0.01) {
            if (Math.abs(list.get(1))<0.01) {
                return null;
            }
        }
        // LatLng takes latitude first, so the indexes are swapped: [116.4, 39.9] gives
        // LatLng(39.9, 116.4).
        return new LatLng(list.get(1),list.get(0));
    }
}
