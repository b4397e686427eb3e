/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: only the members the app calls.
 */
package com.lidroid.xutils.bitmap.core;

public class BitmapSize {
	public final int width;
	public final int height;

	public BitmapSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
