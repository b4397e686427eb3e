/*
 * Broadcast receiver that reloads ShopFragment's cart on every broadcast it receives, whatever the
 * intent holds.
 */
package com.xm.cxl.wheat.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ShopFragmentReceiver extends BroadcastReceiver {
    final ShopFragment fragment ;

    ShopFragmentReceiver(ShopFragment shopFragment) {
        this.fragment = shopFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.loadCart();
    }
}
