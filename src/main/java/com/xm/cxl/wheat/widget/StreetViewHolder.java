/*
 * Caches a street row's name view in the row's tag.
 */
package com.xm.cxl.wheat.widget;

import android.widget.TextView;

class StreetViewHolder {
	final ChangeAddress activity;

	StreetViewHolder(ChangeAddress activity) {
		this.activity = activity;
	}

	TextView nameText;
}
