/*
 * Handles a ForgetActivity reply. On status "success" it toasts the server's msg, opens
 * LoginActivity and finishes the current screen. On "error" it only toasts msg. Other statuses do
 * nothing, and JSON lacking status or msg is printed, not shown.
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

class ForgetSuccessCallback extends RequestCallBack<String> {

	final ForgetActivity forgetActivity;
	ForgetSuccessCallback(ForgetActivity forgetActivity) {
		this.forgetActivity = forgetActivity;
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
		Log.i("------------", String.valueOf(msg));
		Toast.makeText(forgetActivity, "网络错误", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		try {
			JSONObject obj = new JSONObject(response.result);
			String status = obj.getString("status");
			String msg = obj.getString("msg");
			if (status.equals("success")) {
				Toast.makeText(forgetActivity, "" + msg, Toast.LENGTH_SHORT).show();
				// LoginActivity is started before finish(), so the user lands on the login screen
				// rather than the one below this activity.
				Intent loginIntent = new Intent(forgetActivity, LoginActivity.class);
				forgetActivity.startActivity(loginIntent);
				forgetActivity.finish();
			} else if (status.equals("error")) {
				Toast.makeText(forgetActivity, "" + msg, Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
