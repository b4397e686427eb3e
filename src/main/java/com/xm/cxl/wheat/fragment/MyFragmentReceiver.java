/*
 * Broadcast receiver that reloads MyFragment's user info whenever a broadcast it is registered for
 * arrives, ignoring what the intent holds.
 */
package com.xm.cxl.wheat.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MyFragmentReceiver extends BroadcastReceiver {
    final MyFragment fragment ;

    MyFragmentReceiver(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.loadMyInfo();
    }
}
