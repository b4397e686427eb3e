/*
 * Caches the views of one address row, including the default checkbox and the edit and delete
 * areas, for TotalAddressAdapter's view recycling.
 */
package com.xm.cxl.wheat.activity;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

class TotalAddressViewHolder {
	private final TotalAddressActivity activity;
	TotalAddressViewHolder(TotalAddressActivity activity){
		this.activity = activity;
	}
	TextView nameView;
	TextView phoneView;
	TextView addressView;
	CheckBox defaultCheckBox;
	LinearLayout editLayout;
	LinearLayout deleteLayout;
	TextView defaultLabel;
}
