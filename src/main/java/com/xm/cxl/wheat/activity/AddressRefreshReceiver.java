/*
 * Broadcast receiver that reloads ManageAddressActivity's address list whenever it receives any
 * intent it is registered for.
 */
package com.xm.cxl.wheat.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AddressRefreshReceiver extends BroadcastReceiver {
	final ManageAddressActivity activity;
	
	AddressRefreshReceiver(ManageAddressActivity activity) {
		this.activity = activity;
	}
	
		@Override
		public void onReceive(Context context, Intent intent) {
			activity.loadAddresses();
		}
}
