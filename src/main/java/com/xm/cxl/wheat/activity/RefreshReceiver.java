/*
 * Broadcast receiver that reloads the checkout data on SettlementActivity for any intent it
 * receives, without looking at the action or extras.
 */
package com.xm.cxl.wheat.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {
    final SettlementActivity activity;
    RefreshReceiver(SettlementActivity settlementActivity)
    {
        activity = settlementActivity;
    }
    public void onReceive(Context context, Intent intent)
    {
        activity.loadCheckout();
    }
}
