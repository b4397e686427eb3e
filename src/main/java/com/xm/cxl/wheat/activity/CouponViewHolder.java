/*
 * Caches a coupon row's four text views so CouponAdapter rebinds recycled rows without
 * findViewById.
 */
package com.xm.cxl.wheat.activity;

import android.widget.TextView;

/*
 * 优惠码ViewHolder
 */
class CouponViewHolder {
	private final CouponActivity activity;
	CouponViewHolder(CouponActivity activity){
		this.activity = activity;
	}
	TextView titleView;
	TextView priceView;
	TextView countView;
	TextView timeView;
}
