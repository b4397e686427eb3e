/*
 * Handles the reply that fills the AddressActivity form. On success it parses one JSON object,
 * commits its district id to the activity's shared preferences, and copies the consignee, phone,
 * district and address strings into the activity's fields. On failure it logs the error and shows
 * a short network-error toast.
 */
package com.xm.cxl.wheat.activity;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;

import org.json.JSONException;
import org.json.JSONObject;

class AddressCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

	final AddressActivity activity;

	AddressCallback(AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException exception, String error) {
		Log.i("-------onFailure----", String.valueOf(error));
		Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> res) {
		Log.i("------onSuccess------", res.result);
		try {
			JSONObject json = new JSONObject(res.result);
			String username = json.getString("consignee");
			String tel = json.getString("mobile");
			String district = json.getString("district");
			String address = json.getString("address");
			String district_id = json.getString("district_id");
			// All five keys are read before the editor opens, so a missing key makes getString
			// throw first and leaves both the stored preference and the form untouched.
			SharedPreferences.Editor prefsEditor = activity.prefs
					.edit();
			prefsEditor.putString("district_id", district_id);
			prefsEditor.commit();
			activity.nameEdit.setText(username);
			activity.phoneEdit.setText(tel);
			activity.districtText.setText(district);
			activity.addressEdit.setText(address);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
