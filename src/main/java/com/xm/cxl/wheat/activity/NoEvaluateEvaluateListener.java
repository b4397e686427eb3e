/*
 * Click handler that NoEvaluateOrderAdapter attaches to a row's status view. It starts
 * PingJiaActivity with the order id of the row at its stored position under order_id, the same
 * extra that MyOrdersEvaluateListener sends.
 */
package com.xm.cxl.wheat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class NoEvaluateEvaluateListener implements View.OnClickListener {
	private int position;
	final NOEvaluateActivity activity;

	public NoEvaluateEvaluateListener(NOEvaluateActivity noEvaluateActivity,
			int position) {
		this.activity = noEvaluateActivity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		String orders_id = activity.orders.get(position).getOrderId();
		Intent intent = new Intent(activity, PingJiaActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("order_id", orders_id);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
