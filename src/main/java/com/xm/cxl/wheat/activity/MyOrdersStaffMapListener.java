/*
 * Click handler that takes the staff id of the order at its stored row position and starts
 * MapActivity with it in a bundle under the key staffe.
 */
package com.xm.cxl.wheat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class MyOrdersStaffMapListener implements View.OnClickListener {
	/**
	 * Index into activity.orders, fixed when the listener is constructed.
	 */
	private int position;
	final MyOrdersActivity activity;

	public MyOrdersStaffMapListener(MyOrdersActivity myOrdersActivity,
			int position) {
		this.activity = myOrdersActivity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		String staffe = activity.orders.get(position).getStaffId();

		Intent intent = new Intent(activity, MapActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("staffe", staffe);
		intent.putExtras(bundle);
		activity.startActivity(intent);		
	}
}
