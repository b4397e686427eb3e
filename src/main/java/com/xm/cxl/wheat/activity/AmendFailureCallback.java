/*
 * HTTP callback for a request on the amend screen that reports only problems: a network failure
 * shows a generic toast, and a reply whose status is "error" shows the server's msg.
 */
package com.xm.cxl.wheat.activity;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class AmendFailureCallback extends RequestCallBack<String>{
	private final AmendActivity activity;
	AmendFailureCallback(AmendActivity activity){
		this.activity = activity;
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		Log.i("------------", String.valueOf(msg));
		Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();	
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(responseInfo.result);
			// Both keys are required; a missing one throws JSONException, which is only printed,
			// so the user sees nothing. Any status other than "error" produces no feedback.
			String status = jsonObject.getString("status");
			String msg = jsonObject.getString("msg");
			if(status.equals("error")){
				Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
}
