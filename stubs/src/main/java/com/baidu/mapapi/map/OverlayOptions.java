/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: a plain renderer that
 * keeps what the app puts on the map.
 */
package com.baidu.mapapi.map;

/** What to draw; BaiduMap.addOverlay builds the overlay from it. */
public abstract class OverlayOptions {
	abstract Overlay build();
}
