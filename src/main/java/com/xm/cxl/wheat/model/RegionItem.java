/*
 * Read-only pair of a region id and its display name, both stored and returned as given strings.
 */
package com.xm.cxl.wheat.model;

/***
 * <p>这是一个地区项的数据模型</p>
 */
public class RegionItem {
    private String id;
    private String name;

    public RegionItem(String id,String name) {
        this.id=id;
        this.name=name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
