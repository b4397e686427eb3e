/*
 * Holds the four text views of one balance row so BalanceAdapter can rebind a recycled row without
 * looking them up again.
 */
package com.xm.cxl.wheat.activity;

import android.widget.TextView;

/*
 * BalanceViewHolder-item_balance_lv
 */
class BalanceViewHolder {
	private final BalanceActivity activity;
	BalanceViewHolder(BalanceActivity activity){
		this.activity = activity;
	}
	TextView titleView;    //标题
	TextView amountView;   //变动金额
	TextView timeView;     //变动时间
	TextView priceView;    //变动后余额
}
