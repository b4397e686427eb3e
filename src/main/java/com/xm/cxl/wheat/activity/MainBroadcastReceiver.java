/*
 * Records in MainActivity where a broadcast came from, using its "broadcast_intent" extra.
 * "from_third" sets fromThird, "from_detail" sets fromDetail, and any other value is only logged.
 * ThirdActivity sends "from_third" when returning to MainActivity.
 */
package com.xm.cxl.wheat.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class MainBroadcastReceiver extends BroadcastReceiver {

	final MainActivity mainActivity;
	MainBroadcastReceiver(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String extra = intent.getStringExtra("broadcast_intent");
		if (extra.equals("from_third")) {
			mainActivity.fromThird = true;
		} else if (extra.equals("from_detail")) {
			mainActivity.fromDetail = true;
		}
		Log.i("-----extra------", extra);
	}
}
