/*
 * Handles the response to a delete-address request made by DeleteAddressClickListener. It reads
 * the JSON status field and shows a toast for the result.
 */
package com.xm.cxl.wheat.activity;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteAddressCallback extends RequestCallBack<String> {
	final DeleteAddressClickListener parent;

	DeleteAddressCallback(DeleteAddressClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		Log.i("------onFailure------", String.valueOf(msg));
		Toast.makeText(parent.activity, "网络异常", Toast.LENGTH_SHORT).show();

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.i("-------onSuccess-----", responseInfo.result);
		try {
			JSONObject jsonObject = new JSONObject(responseInfo.result);
			String statusCode = jsonObject.getString("status");
			// The status values "1" (success) and "0" (failure) both reload the address list, so
			// the list shows the server's current state either way.
			if (statusCode.equals("1")) {
				Toast.makeText(parent.activity, "删除成功", Toast.LENGTH_SHORT).show();
				parent.activity.loadAddresses();
			} else if (statusCode.equals("0")) {
				Toast.makeText(parent.activity, "删除失败", Toast.LENGTH_SHORT).show();
				parent.activity.loadAddresses();
			} else if (statusCode.equals("error")) {
				String msg = jsonObject.getString("msg");
				Toast.makeText(parent.activity, msg, Toast.LENGTH_SHORT).show();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
