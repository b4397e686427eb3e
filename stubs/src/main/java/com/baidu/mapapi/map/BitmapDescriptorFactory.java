/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: a plain renderer that
 * keeps what the app puts on the map.
 */
package com.baidu.mapapi.map;

import android.graphics.BitmapFactory;

import com.baidu.mapapi.SDKInitializer;

public final class BitmapDescriptorFactory {
	/** Decodes the bitmap resource with the context given to SDKInitializer. */
	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(BitmapFactory.decodeResource(SDKInitializer.getContext().getResources(), resourceId));
	}
}
