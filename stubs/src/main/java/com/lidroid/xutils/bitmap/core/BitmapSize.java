/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: only the members the app calls.
 */
package com.lidroid.xutils.bitmap.core;

public class BitmapSize {
	/**
	 * Keeps neither value, unlike xUtils, whose size keeps both.
	 */
	public BitmapSize(int width, int height) {
	}
}
