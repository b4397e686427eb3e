/*
 * Opens OrderDetailsActivity for the order at the row position captured when this listener was
 * created. It passes that order's id under the key orders_id, the same key the unshipped-orders
 * list uses.
 */
package com.xm.cxl.wheat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.xm.cxl.wheat.model.TakegoodsOrder;

class TakegoodsDetailsClickListener implements View.OnClickListener {
	final NOTakegoodsActivity activity;
	private int position;

	public TakegoodsDetailsClickListener(NOTakegoodsActivity activity,
			int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		String orderId = activity.orders.get(position).getOrderId();
		Intent intent = new Intent(activity, OrderDetailsActivity.class);
		Bundle data = new Bundle();
		data.putString("orders_id", orderId);
		intent.putExtras(data);
		activity.startActivity(intent);
	}
}
