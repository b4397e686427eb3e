/*
 * Receives the reply to the partner list request. In both outcomes it first dismisses the
 * activity's progress dialog. On failure it logs the error and toasts; on success it appends one
 * PartnerUser per element of the JSON array to activity.partners and refreshes partnerAdapter.
 * Nothing is cleared first, so repeated replies accumulate.
 */
package com.xm.cxl.wheat.activity;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.xm.cxl.wheat.model.PartnerUser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PartnerCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
	final PartnerActivity activity;

	PartnerCallback(PartnerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException exception, String err) {
		activity.progressDialog.dismiss();
		Log.i("------onFailure------", String.valueOf(err));
		Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> res) {
		activity.progressDialog.dismiss();
		Log.i("------onSuccess--------", res.result);
		try {
			JSONArray jarr = new JSONArray(res.result);
			// All five keys of an element are read before it is added, so a bad element ends the
			// loop with only the earlier partners kept. An empty array adds nothing and only
			// triggers the refresh.
			for (int i = 0; i < jarr.length(); i++) {
				JSONObject obj = jarr.getJSONObject(i);
				String userId = obj.getString("user_id");
				String userName = obj.getString("user_name");
				String alias = obj.getString("alias");
				String avatarImg = obj.getString("avatar_img_big");
				String regTime = obj.getString("reg_time");
				PartnerUser item = new PartnerUser(userId, userName,
						alias, avatarImg, regTime);
				activity.partners.add(item);
			}
			activity.partnerAdapter.notifyDataSetChanged();
		} catch (JSONException e) {
			activity.partnerAdapter.notifyDataSetChanged(); // rows added before the parse error
			e.printStackTrace();
		}
	}

}
