/*
 * Opens OrderDetailsActivity for the order at the row position captured when this listener was
 * built, passing that order's id under the key orders_id.
 */
package com.xm.cxl.wheat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.xm.cxl.wheat.model.NoShipmentsOrder;

class NoShipmentsDetailsClickListener implements View.OnClickListener {
	final NOShipmentsActivity activity;
	private int position;

	public NoShipmentsDetailsClickListener(NOShipmentsActivity activity,
			int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The position is resolved against the activity's current orders list when the click
		// happens, not when the listener is built.
		String orderId = activity.orders.get(position).getOrderId();
		Intent intent = new Intent(activity, OrderDetailsActivity.class);
		Bundle data = new Bundle();
		data.putString("orders_id", orderId);
		intent.putExtras(data);
		activity.startActivity(intent);
	}
}
