/*
 * Click listener on an order row's details button. It opens OrderDetailsActivity for that row's
 * order.
 */
package com.xm.cxl.wheat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.xm.cxl.wheat.model.IndentOrderItem;

class OrderDetailsClickListener implements View.OnClickListener {
	final MyOrdersActivity activity;
	private int position;

	public OrderDetailsClickListener(MyOrdersActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The order is looked up by position when the click happens, not when the listener is
		// created. It therefore reads whatever order is at that index in activity.orders at the
		// time of the click.
		String orderId = activity.orders.get(position).getOrderId();
		Intent intent = new Intent(activity, OrderDetailsActivity.class);
		Bundle bundle = new Bundle();
		// The order id is passed under the key "orders_id".
		bundle.putString("orders_id", orderId);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
