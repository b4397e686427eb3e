/*
 * Keeps one partner row's avatar and three text views so PartnerAdapter looks them up once per
 * inflated row.
 */
package com.xm.cxl.wheat.activity;

import android.widget.ImageView;
import android.widget.TextView;

class PartnerHolder {
	final PartnerActivity activity;
	ImageView imageView;
	TextView nameText;
	TextView aliasText;
	TextView dateText;

	PartnerHolder(PartnerActivity activity) {
		this.activity = activity;
	}
}
