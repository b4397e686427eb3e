/*
 * Caches a region row's name view in the row's tag.
 */
package com.xm.cxl.wheat.widget;

import android.widget.TextView;

class RegionViewHolder {
	final ChangeAddress activity;

	RegionViewHolder(ChangeAddress activity) {
		this.activity = activity;
	}

	TextView nameText;
}
