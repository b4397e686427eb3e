/*
 * Dialog confirm-button listener that sends a GET request to delete one address. It passes the
 * stored token and the address id as query parameters, and DeleteAddressCallback handles the
 * reply.
 */
package com.xm.cxl.wheat.activity;

import android.content.DialogInterface;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

class DeleteAddressClickListener implements DialogInterface.OnClickListener {
	final ManageAddressActivity activity;
	final String addressId;

	DeleteAddressClickListener(ManageAddressActivity activity, String addressId) {
		this.activity = activity;
		this.addressId = addressId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Uses an empty string when no token is stored. The request is still sent with an empty
		// token value.
		String token = activity.prefs.getString("token", "");
		HttpUtils httpUtils = new HttpUtils();
		// The request runs asynchronously, so onClick returns before the deletion result arrives.
		httpUtils.send(
				HttpMethod.GET,
				"http://shop.example/app/index.php/default/user/del_address_list?token="
						+ token + "&id=" + addressId,
						new DeleteAddressCallback(this));
	}
}
