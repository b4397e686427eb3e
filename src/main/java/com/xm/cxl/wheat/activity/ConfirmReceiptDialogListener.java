/*
 * Positive-button handler for the receipt confirmation dialog. It looks up the order at the row
 * position held by its ConfirmReceiptListener, then sends an asynchronous xUtils GET carrying the
 * saved token and that order's id, and ReceiveOrderCallback handles the reply.
 */
package com.xm.cxl.wheat.activity;

import android.content.DialogInterface;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

class ConfirmReceiptDialogListener implements DialogInterface.OnClickListener {

	final ConfirmReceiptListener parent;

	ConfirmReceiptDialogListener(ConfirmReceiptListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String orderId = parent.activity.orders.get(parent.position)
				.getOrderId();
		// If no token is stored, the request is still sent with an empty token value.
		String token = parent.activity.prefs.getString("token", "");
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(
				HttpMethod.GET,
				"http://www.shop.example/app/index.php/default/user/recived_order?"
						+ "token=" + token + "&order_id=" + orderId,
				new ReceiveOrderCallback(this));
	}
}
