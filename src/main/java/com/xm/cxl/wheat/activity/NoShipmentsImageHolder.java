/*
 * Holds a grid cell's thumbnail ImageView so a recycled cell skips the view lookup.
 */
package com.xm.cxl.wheat.activity;

import android.widget.ImageView;

class NoShipmentsImageHolder {
	final NOShipmentsActivity activity;
	ImageView imageView;

	NoShipmentsImageHolder(NOShipmentsActivity activity) {
		this.activity = activity;
	}
}
