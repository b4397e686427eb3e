/*
 * Handles the xUtils response to the settings screen's logout request. Both outcomes first dismiss
 * the screen's progress dialog. A failure logs the message and shows a toast. A JSON reply whose
 * status is succeed wipes all stored preferences, opens LoginActivity and finishes the settings
 * screen.
 */
package com.xm.cxl.wheat.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class LogoutCallback extends RequestCallBack<String> {
	final MySettingsActivity activity;

	LogoutCallback(final MySettingsActivity mySettingsActivity) {
		this.activity = mySettingsActivity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.progressDialog.dismiss();
		Log.i("-------onFailure-------", String.valueOf(msg));
		Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.progressDialog.dismiss();
		Log.i("------onSuccess------", responseInfo.result);
		JSONObject json;
		try {
			json = new JSONObject(responseInfo.result);
			String response = json.getString("status");
			// Any other status, or a reply that is not JSON or has no status field, leaves the
			// user on the settings screen with preferences intact.
			if (response.equals("succeed")) {
				activity.prefs.edit().clear().commit();
				Intent intent = new Intent(activity, LoginActivity.class);
				activity.startActivity(intent);
				activity.finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
