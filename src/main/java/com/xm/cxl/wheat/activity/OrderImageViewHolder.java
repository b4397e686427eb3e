/*
 * Caches the thumbnail ImageView of one grid cell for OrderImageAdapter.
 */
package com.xm.cxl.wheat.activity;

import android.widget.ImageView;

class OrderImageViewHolder {
	final MyOrdersActivity activity;
	
	ImageView image;
	
	OrderImageViewHolder(MyOrdersActivity activity) {
		this.activity = activity;
	}
}
