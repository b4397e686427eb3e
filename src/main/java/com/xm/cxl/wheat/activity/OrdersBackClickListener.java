/*
 * Back-button click listener that closes its MyOrdersActivity.
 */
package com.xm.cxl.wheat.activity;

import android.view.View;

class OrdersBackClickListener implements View.OnClickListener {
	final MyOrdersActivity activity;
	
	OrdersBackClickListener(MyOrdersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		
	}
}
