/*
 * Caches the four text views of a bonus row for BonusAdapter's view recycling.
 */
package com.xm.cxl.wheat.activity;

import android.widget.TextView;

class BonusViewHolder {
	private final BonusActivity activity;
	BonusViewHolder(BonusActivity activity){
		this.activity = activity;
	}
	TextView titleView;
	TextView moneyView;
	TextView minAmountView;
	TextView endDateView;
}
