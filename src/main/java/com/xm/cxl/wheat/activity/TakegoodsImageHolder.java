/*
 * Holds one grid cell's thumbnail ImageView so a recycled cell skips the view lookup.
 */
package com.xm.cxl.wheat.activity;

import android.widget.ImageView;

class TakegoodsImageHolder {
	final NOTakegoodsActivity activity;
	ImageView imageView;

	TakegoodsImageHolder(NOTakegoodsActivity activity) {
		this.activity = activity;
	}
}
