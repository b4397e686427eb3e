package com.xm.cxl.wheat.activity;

import android.widget.ImageView;

/**
 * Caches the ImageView of one grid cell; the adapter stores it as that cell's view tag.
 */
class NoEvaluateImageHolder {
	ImageView imageView;
	final NOEvaluateActivity activity;

	NoEvaluateImageHolder(final NOEvaluateActivity activity) {
		this.activity = activity;
	}
}
