/*
 * Click listener that passes the goods price, captured when the settlement info loaded, to
 * SettlementActivity.changeBonus.
 */
package com.xm.cxl.wheat.activity;

import android.view.View;

class PriceClickListener implements View.OnClickListener {
    final String price;
    final SettlementInfoCallback parent;

    PriceClickListener(SettlementInfoCallback parent, String price) {
        this.parent = parent;
        this.price = price;
    }
    public void onClick(View view) {
        parent.activity.changeBonus(price);
    }
}
