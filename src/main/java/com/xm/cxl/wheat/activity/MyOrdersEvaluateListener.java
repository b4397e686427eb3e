/*
 * Click handler for a row on the orders screen: it reads the order id at its stored position and
 * starts PingJiaActivity with that id under the order_id extra.
 */
package com.xm.cxl.wheat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class MyOrdersEvaluateListener implements View.OnClickListener {
	/**
	 * Index into activity.orders, fixed when the listener is constructed.
	 */
	private int position;
	final MyOrdersActivity activity;

	public MyOrdersEvaluateListener(MyOrdersActivity myOrdersActivity,
			int position) {
		this.activity = myOrdersActivity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		String order_id = activity.orders.get(position).getOrderId();

		Intent intent = new Intent(activity, PingJiaActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("order_id", order_id);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
