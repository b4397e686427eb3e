/*
 * Click listener that passes the balance read from the checkout reply to
 * SettlementActivity.startSurplus when the balance row is tapped.
 */
package com.xm.cxl.wheat.activity;

import android.view.View;

class SurplusClickListener implements View.OnClickListener {
    final SettlementInfoCallback parent;
    final String surplus;

    SurplusClickListener(SettlementInfoCallback parent, String surplus) {
        this.parent = parent;
        this.surplus = surplus;
    }

    public void onClick(View view) {
        parent.activity.startSurplus(surplus);
    }
}
