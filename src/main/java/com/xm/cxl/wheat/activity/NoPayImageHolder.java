package com.xm.cxl.wheat.activity;

import android.widget.ImageView;

/**
 * Caches one grid cell's ImageView, stored as that cell's view tag.
 */
class NoPayImageHolder {
	ImageView imageView;
	final NOPayActivity activity;

	NoPayImageHolder(final NOPayActivity activity) {
		this.activity = activity;
	}
}
