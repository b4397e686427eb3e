/*
 * Handles the HTTP reply to a FeedbackActivity request. Both outcomes first dismiss the activity's
 * progressDialog, so that dialog must be shown before the request is sent. A JSON reply whose
 * status is "success" toasts the server's msg and closes the screen. Any other status shows a
 * fixed failure toast, and unparsable JSON is only printed.
 */
package com.xm.cxl.wheat.activity;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class FeedbackUploadCallback extends RequestCallBack<String>{

	final FeedbackActivity feedbackActivity;
	FeedbackUploadCallback(FeedbackActivity feedbackActivity) {
		this.feedbackActivity = feedbackActivity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		feedbackActivity.progressDialog.dismiss();
		Log.i("------onFailure------", String.valueOf(msg));
		Toast.makeText(feedbackActivity, "网络异常", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		feedbackActivity.progressDialog.dismiss();
		Log.i("-------onSuccess------", response.result);
		try {
			JSONObject obj = new JSONObject(response.result);
			String status = obj.getString("status");
			if (status.equals("success")) {
				String msg = obj.getString("msg");
				Toast.makeText(feedbackActivity, msg, Toast.LENGTH_SHORT).show();
				// The screen closes only on success, so after any other reply the user stays on it
				// and can submit again.
				feedbackActivity.finish();
			} else {
				Toast.makeText(feedbackActivity, "提交失败", Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
