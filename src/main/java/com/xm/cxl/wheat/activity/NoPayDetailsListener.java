/*
 * Click handler that NoPayOrderAdapter attaches to a row's details view; it starts
 * OrderDetailsActivity for the order at its stored position.
 */
package com.xm.cxl.wheat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class NoPayDetailsListener implements View.OnClickListener {
	private int position;
	final NOPayActivity activity;

	public NoPayDetailsListener(NOPayActivity noPayActivity, int position) {
		this.activity = noPayActivity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		String orders_sn = activity.orders.get(position)
				.getOrderId();
		
		Intent intent = new Intent(activity, OrderDetailsActivity.class);
		Bundle bundle = new Bundle();
		// The value passed is the order id, whatever the local name says, and it travels under the
		// orders_id key.
		bundle.putString("orders_id", orders_sn);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
