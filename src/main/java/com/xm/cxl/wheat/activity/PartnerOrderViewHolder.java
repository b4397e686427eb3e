/*
 * Caches the two text views of one partner order row so PartnerOrdersAdapter can rebind reused
 * rows without lookups.
 */
package com.xm.cxl.wheat.activity;

import android.widget.TextView;

class PartnerOrderViewHolder {
    TextView orderText ;//订单text
    TextView dateText ;//日期text

    final PartnerOrdersActivity  activity;
    PartnerOrderViewHolder(PartnerOrdersActivity act){
        activity = act;
    }

}
