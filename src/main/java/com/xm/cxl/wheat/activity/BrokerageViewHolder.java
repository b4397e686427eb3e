/*
 * Keeps the four text views of a brokerage row so BrokerageAdapter can rebind recycled rows
 * without repeated lookups.
 */
package com.xm.cxl.wheat.activity;

import android.widget.TextView;

/*
 * BrokerageViewHolder-item_bro_lv
 */
class BrokerageViewHolder {
	private final BrokerageActivity activity;
	BrokerageViewHolder(BrokerageActivity activity){
		this.activity = activity;
	}
	TextView titleView;    //标题
	TextView amountView;   //收益
	TextView timeView;     //订单时间
	TextView priceView;    //消费金额
}
