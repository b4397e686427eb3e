/*
 * Click handler for a row's status view. It starts PayActivity with the order's serial number
 * under order_sn and its total fee under amount, both read from the order at its stored position.
 */
package com.xm.cxl.wheat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class NoPayPayListener implements View.OnClickListener {
	private int position;
	final NOPayActivity activity;

	public NoPayPayListener(NOPayActivity noPayActivity, int position) {
		this.activity = noPayActivity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		String orderSn = activity.orders.get(position).getOrderSn();
		String amount = activity.orders.get(position).getTotalFee();

		Intent intent = new Intent(activity, PayActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("order_sn", orderSn);
		bundle.putString("amount", amount);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
