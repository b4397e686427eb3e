/*
 * Handles the reply to saving a new address, dismissing the progress dialog in both outcomes. A
 * status of success shows a toast, sends the broadcast_address broadcast and finishes
 * NewAddressActivity. A status of error asks the user to log in again before creating one.
 */
package com.xm.cxl.wheat.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;

import org.json.JSONException;
import org.json.JSONObject;

class SaveAddressCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

	final NewAddressActivity activity;

	SaveAddressCallback(NewAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException ex, String err) {
		activity.progressDialog.dismiss();
		Log.i("-------onFailure-------", String.valueOf(err));
		Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> res) {
		activity.progressDialog.dismiss();
		Log.i("-------onSuccess------", res.result);
		try {
			JSONObject json = new JSONObject(res.result);
			String status = json.getString("status");
			if (status.equals("success")) {
				Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT)
						.show();
				Intent intent = new Intent("broadcast_address");
				activity.sendBroadcast(intent);
				activity.finish();
			} else if (status.equals("error")) {
				Toast.makeText(activity, "请重新登录后再新建",
						Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
