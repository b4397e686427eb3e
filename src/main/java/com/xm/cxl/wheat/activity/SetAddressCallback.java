/*
 * Handles the response to a set-default-address request made from ManageAddressActivity. On status
 * "1" it writes the chosen address, phone and id into the activity's own launch intent, returns
 * that intent as RESULT_OK, and finishes the activity. On status "0" it shows a toast and keeps
 * the screen open. A network failure only logs the error and shows a toast.
 */
package com.xm.cxl.wheat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class SetAddressCallback extends RequestCallBack<String> {
	final ManageAddressActivity activity;
	final String address;
	final String phone;
	final String addressId;
	
	SetAddressCallback(ManageAddressActivity activity, 
			String address, String phone, String addressId) {
		this.activity = activity;
		this.address = address;
		this.phone = phone;
		this.addressId = addressId;
	}
	
	@Override
	public void onFailure(HttpException exception, String msg) {
		Log.i("------onFailure------", String.valueOf(msg));
		Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.i("-------onSuccess-----", responseInfo.result);
		try {
			JSONObject jsonObject =
					new JSONObject(responseInfo.result);
			String statusCode = jsonObject.getString("status");
			// Only status "1" closes the screen. Any status other than "1" or "0" gives no
			// feedback.
			if (statusCode.equals("1")) {
				Toast.makeText(activity, "设置成功", Toast.LENGTH_SHORT).show();
				// The launch intent's extras are reused, so the caller receives its original
				// extras plus the three added keys.
				Intent intent = activity.getIntent();
				Bundle bundle = intent.getExtras();
				bundle.putString("address", address);
				bundle.putString("phone", phone);
				bundle.putString("address_id", addressId);
				intent.putExtras(bundle);
				// The result must be set before finish() so that the calling activity receives
				// RESULT_OK and these extras.
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			}
			else if (statusCode.equals("0")) {
				Toast.makeText(activity, "设置失败", Toast.LENGTH_SHORT).show();
			}
			
		} catch (JSONException e) {
			// A body that is not a JSON object, or one with no status field, is only logged, and
			// the screen stays open.
			e.printStackTrace();
		}
		
	}

}
