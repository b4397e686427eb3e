/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: a plain renderer that
 * keeps what the app puts on the map.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/** A line drawn on the map through its points. */
public class Polyline extends Overlay {
	final List<LatLng> points;
	final int color;

	Polyline(List<LatLng> points, int color) {
		this.points = new ArrayList<LatLng>(points);
		this.color = color;
	}

	public List<LatLng> getPoints() {
		return points;
	}

	public int getColor() {
		return color;
	}
}
