/*
 * Opens MapActivity for the order at the captured row position, passing that order's staff value
 * under the key staffe, the same key the server reply uses.
 */
package com.xm.cxl.wheat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.xm.cxl.wheat.model.TakegoodsOrder;

class TakegoodsMapClickListener implements View.OnClickListener {
	final NOTakegoodsActivity activity;
	private int position;

	public TakegoodsMapClickListener(NOTakegoodsActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The order is looked up when the click happens, not when the listener is built.
		String staff = activity.orders.get(position).getStaff();
		Intent intent = new Intent(activity, MapActivity.class);
		Bundle data = new Bundle();
		data.putString("staffe", staff);
		intent.putExtras(data);
		activity.startActivity(intent);
	}
}
