/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: a plain renderer that
 * keeps what the app puts on the map.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/** A marker picture. */
public final class BitmapDescriptor {
	private final Bitmap bitmap;

	BitmapDescriptor(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
