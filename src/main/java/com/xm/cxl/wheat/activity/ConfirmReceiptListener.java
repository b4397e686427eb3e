/*
 * Click handler for an order row that opens a confirm/cancel dialog; the two dialog listeners it
 * creates read its activity and position fields back.
 */
package com.xm.cxl.wheat.activity;

import android.app.AlertDialog;
import android.view.View;

class ConfirmReceiptListener implements View.OnClickListener {

	final MyOrdersActivity activity;
	/**
	 * Row index into activity.orders; the confirm handler reads it only when the positive button
	 * is pressed.
	 */
	int position;

	public ConfirmReceiptListener(final MyOrdersActivity myOrdersActivity,
			final int position) {
		this.activity = myOrdersActivity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(activity).setMessage("确认收货")
				.setPositiveButton("确定", new ConfirmReceiptDialogListener(this))
				.setNegativeButton("取消", 
						new CancelReceiptDialogListener(this)).show();
	}
}
