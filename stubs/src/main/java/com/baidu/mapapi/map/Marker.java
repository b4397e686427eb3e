/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: a plain renderer that
 * keeps what the app puts on the map.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A marker drawn on the map. */
public class Marker extends Overlay {
	final LatLng position;
	final BitmapDescriptor icon;

	Marker(LatLng position, BitmapDescriptor icon) {
		this.position = position;
		this.icon = icon;
	}

	public LatLng getPosition() {
		return position;
	}

	public BitmapDescriptor getIcon() {
		return icon;
	}
}
