/*
 * Caches one row's child views so NoShipmentsAdapter looks them up once per inflated row and
 * reuses them when the row is recycled.
 */
package com.xm.cxl.wheat.activity;

import android.widget.GridView;
import android.widget.TextView;

class NoShipmentsHolder {
	final NOShipmentsActivity activity;
	TextView snText;
	TextView priceText;
	TextView remarkText;
	TextView statusText;
	TextView detailsButton;
	GridView goodsGrid;

	NoShipmentsHolder(NOShipmentsActivity activity) {
		this.activity = activity;
	}
}
