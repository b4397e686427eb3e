/*
 * Handles the delivery-time reply, a JSON array of strings, by appending each entry to the
 * dialog's shared times list.
 */
package com.xm.cxl.wheat.widget;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONArray;
import org.json.JSONException;

class DeliveryTimesCallback extends RequestCallBack<String> {
	final DeliveryTimeDialog dialog;

	DeliveryTimesCallback(DeliveryTimeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		Log.i("------onFailure-----", String.valueOf(msg));
		// On failure the list stays as it was and only a toast is shown.
		Toast.makeText(dialog.context, "网络异常", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		Log.i("------onSuccess-------", response.result);
		try {
			String string = null;
			JSONArray array = new JSONArray(response.result);
			for (int i = 0; i < array.length(); i++) {
				string = array.getString(i);
				Log.i("----str-----", string);
				dialog.times.add(string);
			}
			// Setting the same adapter again makes the wheel re-read the grown count; after a
			// parse error, entries already added stay, but this step is skipped.
			dialog.wheelView.setViewAdapter(dialog.adapter);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
