/*
 * Click listener on an order's pay button. It opens PayActivity with that order's number and total
 * amount.
 */
package com.xm.cxl.wheat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.xm.cxl.wheat.model.IndentOrderItem;

class PayClickListener implements View.OnClickListener {
	final MyOrdersActivity activity;
	private int position;

	public PayClickListener(MyOrdersActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The order is read by position when the click happens, from the current contents of
		// activity.orders.
		String orderCode = activity.orders.get(position).getOrderSn();
		String price = activity.orders.get(position).getTotalFee();
		Intent intent = new Intent(activity, PayActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("order_sn", orderCode);
		// The amount is passed as the unparsed total_fee string, under the key "amount".
		bundle.putString("amount", price);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

}
