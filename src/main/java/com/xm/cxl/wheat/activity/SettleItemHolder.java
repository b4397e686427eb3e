/*
 * Caches the four views of one settlement list row, so SettleListAdapter can skip the findViewById
 * lookups when a row is recycled.
 */
package com.xm.cxl.wheat.activity;

import android.widget.ImageView;
import android.widget.TextView;

class SettleItemHolder {
    ImageView image;
    TextView name;
    TextView price;
    TextView count;
    final SettlementActivity activity;
    SettleItemHolder(SettlementActivity settlementActivity)
    {
        activity = settlementActivity;
    }
}
