/*
 * HTTP callback for the amend submission. It parses the reply's status and msg and toasts msg on
 * success or error. On success it also moves the user to the login screen.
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

// 成功后转入登录页面
class AmendSubmitCallback extends RequestCallBack<String>{
	private final AmendActivity activity;
	AmendSubmitCallback(AmendActivity activity){
		this.activity = activity;
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		Log.i("------onFailure------", String.valueOf(msg));
		Toast.makeText(activity, "网络错误", Toast.LENGTH_SHORT).show();			
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.i("------onSuccess------", responseInfo.result);
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(responseInfo.result);
			// A reply missing status or msg throws JSONException, which is only printed. Statuses
			// other than success and error produce no feedback.
			String status = jsonObject.getString("status");
			String msg = jsonObject.getString("msg");
			if(status.equals("success")){
				Toast.makeText(activity, ""+msg, Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(activity, LoginActivity.class);
				// Finishing after starting login removes the amend screen from the back stack, so
				// Back cannot return to it.
				activity.startActivity(intent);
				activity.finish();
			}else if(status.equals("error")){
				Toast.makeText(activity, ""+msg, Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
}
