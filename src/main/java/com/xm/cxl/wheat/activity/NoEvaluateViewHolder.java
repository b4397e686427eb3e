package com.xm.cxl.wheat.activity;

import android.widget.GridView;
import android.widget.TextView;

/**
 * Caches the views of one order row; they are looked up once when the row is inflated and kept as
 * the row's tag.
 */
class NoEvaluateViewHolder {
	TextView snView;
	TextView priceView;
	TextView contentView;
	TextView statusView;
	TextView detailsView;
	GridView gridView;
	final NOEvaluateActivity activity;

	NoEvaluateViewHolder(final NOEvaluateActivity activity) {
		this.activity = activity;
	}
}
