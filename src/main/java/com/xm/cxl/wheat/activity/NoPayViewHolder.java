/*
 * Caches the views of one order row, looked up once at inflation and kept as the row's tag.
 */
package com.xm.cxl.wheat.activity;

import android.widget.GridView;
import android.widget.TextView;

class NoPayViewHolder {
	TextView snView;
	TextView priceView;
	TextView statusView;
	TextView detailsView;
	GridView gridView;
	final NOPayActivity activity;

	NoPayViewHolder(final NOPayActivity activity) {
		this.activity = activity;
	}
}
