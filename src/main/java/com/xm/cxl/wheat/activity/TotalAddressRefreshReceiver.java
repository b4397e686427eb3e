/*
 * Broadcast receiver that reloads the address list on its screen whenever a broadcast arrives; it
 * ignores the intent's content.
 */
package com.xm.cxl.wheat.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TotalAddressRefreshReceiver extends BroadcastReceiver{
	private final TotalAddressActivity activity;
	TotalAddressRefreshReceiver(TotalAddressActivity activity){
		this.activity = activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		activity.loadAddresses();
	}

}
