/*
 * Handles the xUtils response to the receipt confirmation request. It reaches the orders activity
 * through its dialog listener and that listener's ConfirmReceiptListener. A status of success
 * reloads the orders through loadOrders, and a status of error shows a toast. Any other status or
 * an unparsable reply is only logged, and a transport failure logs the message and shows a toast.
 */
package com.xm.cxl.wheat.activity;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class ReceiveOrderCallback extends RequestCallBack<String> {

	final ConfirmReceiptDialogListener parent;

	ReceiveOrderCallback(final ConfirmReceiptDialogListener parent) {
		this.parent = parent;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		Log.i("------onFailure-----", String.valueOf(msg));
		Toast.makeText(parent.parent.activity, "网络异常", Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.i("------onSuccess------", responseInfo.result);
		JSONObject json;
		String response;
		try {
			json = new JSONObject(responseInfo.result);
			response = json.getString("status");
			if (response.equals("success")) {
				parent.parent.activity.loadOrders();
			} else if (response.equals("error")) {
				Toast.makeText(parent.parent.activity, "失败", Toast.LENGTH_SHORT)
						.show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
