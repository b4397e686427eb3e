package com.xm.cxl.wheat.activity;

import android.widget.TextView;

/***
 * <p>这是一个优惠券项的数据持有者</p>
 */
class CouponViewHolder {
    /**
     * Each TextView is filled in by the coupon list code; the holder only keeps the references and
     * the owning activity.
     */
    TextView priceView;
    TextView titleView;
    TextView countView;
    TextView timeView;
    final CouponActivity activity;

    CouponViewHolder(CouponActivity activity){
        this.activity=activity;
    }
}
