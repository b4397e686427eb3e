/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: only the members the app calls.
 */
package com.lidroid.xutils.bitmap;

import android.view.animation.Animation;

import com.lidroid.xutils.bitmap.core.BitmapSize;

/** How a loaded image is shown: the animation it comes in with (the largest size is not kept). */
public class BitmapDisplayConfig {
	private Animation animation;

	public void setBitmapMaxSize(BitmapSize bitmapMaxSize) {
	}

	public void setAnimation(Animation animation) {
		this.animation = animation;
	}

	public Animation getAnimation() {
		return animation;
	}
}
