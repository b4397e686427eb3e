/*
 * Processes the login reply for LoginActivity, dismissing its progress dialog on every outcome. On
 * status "succeed", the token, user id, name and rank are saved to the activity's prefs. A local
 * "broadcast_myInfo" broadcast then goes out, and the screen closes. On status "error", the
 * server's message field is toasted.
 */
package com.xm.cxl.wheat.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class LoginCallback extends RequestCallBack<String> {

	final LoginActivity loginActivity;
	LoginCallback(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
		loginActivity.progressDialog.dismiss();
		Log.i("------------", String.valueOf(msg));
		Toast.makeText(loginActivity, "网络异常", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		loginActivity.progressDialog.dismiss();
		try {
			JSONObject obj = new JSONObject(response.result);
			String status = obj.getString("status");
			// The success value checked here is "succeed", not the "success" the other callbacks
			// check. Any other status, or a missing field, shows nothing.
			if (status.equals("succeed")) {
				String token = obj.getString("token");
				String userid = obj.getString("user_id");
				String username = obj.getString("user_name");
				String user_rank = obj.getString("user_rank");
				// These keys (userid, username, user_rank, token) are the ones ThirdActivity reads
				// back for its goods requests and chat login. commit() writes synchronously, so
				// they are stored before the broadcast below is sent.
				SharedPreferences.Editor editor = loginActivity.prefs.edit();
				editor.putString("userid", userid);
				editor.putString("username", username);
				editor.putString("user_rank", user_rank);
				editor.putString("token", token);
				editor.commit();
				Toast.makeText(loginActivity, "登陆成功", Toast.LENGTH_SHORT).show();
				Intent mInfoIntent = new Intent();
				mInfoIntent.setAction("broadcast_myInfo");
				// LocalBroadcastManager delivers only inside this app's process, and only to
				// receivers registered through it.
				LocalBroadcastManager.getInstance(loginActivity).sendBroadcast(mInfoIntent);
				loginActivity.finish();
			} else if (status.equals("error")) {
				String message = obj.getString("message");
				Toast.makeText(loginActivity, message, Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
