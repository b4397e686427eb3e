/*
 * Caches one pickup-order row's text views and goods grid so TakegoodsAdapter finds them once per
 * inflated row.
 */
package com.xm.cxl.wheat.activity;

import android.widget.GridView;
import android.widget.TextView;

class TakegoodsHolder {
	final NOTakegoodsActivity activity;
	TextView snText;
	TextView priceText;
	TextView remarkText;
	TextView statusText;
	TextView detailsButton;
	GridView goodsGrid;

	TakegoodsHolder(NOTakegoodsActivity activity) {
		this.activity = activity;
	}
}
