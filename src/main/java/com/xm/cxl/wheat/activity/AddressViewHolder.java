/*
 * Holds one address row's views so that AddressListAdapter looks them up once per inflated row,
 * not on every bind.
 */
package com.xm.cxl.wheat.activity;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

class AddressViewHolder {
	final ManageAddressActivity activity;
	
	TextView nameText;
	TextView phoneText;
	TextView addressText;
	CheckBox defaultCheckBox;
	TextView defaultLabel;
	LinearLayout deleteLayout, editLayout;
	
	AddressViewHolder(ManageAddressActivity activity) {
		this.activity = activity;
	}
}
