/*
 * Handles the server reply to a ForgetActivity request. A failed request logs its message and
 * toasts a network-error text. A reply must be JSON holding both status and msg. Only status
 * "error" toasts msg; any other status is silent, and missing keys or bad JSON just print a stack
 * trace.
 */
package com.xm.cxl.wheat.activity;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class ForgetResetCallback extends RequestCallBack<String> {

	final ForgetActivity forgetActivity;
	
	ForgetResetCallback(ForgetActivity forgetActivity) {
		this.forgetActivity = forgetActivity;
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
		Log.i("------------", String.valueOf(msg));
		Toast.makeText(forgetActivity, "网络异常", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		try {
			JSONObject obj = new JSONObject(response.result); 
			String status = obj.getString("status");
			String msg = obj.getString("msg");
			if (status.equals("error")) {
				Toast.makeText(forgetActivity, msg, Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
