/*
 * Handles the reply to loadRegions. It appends each entry of the area array, with its region_id
 * and region_name, to the regions list of ChangeAddress and refreshes the region list.
 */
package com.xm.cxl.wheat.widget;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.xm.cxl.wheat.model.RegionItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RegionCallback extends RequestCallBack<String> {

	final ChangeAddress activity;

	RegionCallback(ChangeAddress activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// Dismissed first in both paths; progressDialog must have been set by loadRegions before
		// this request.
		activity.progressDialog.dismiss();
		Log.i("---------------", String.valueOf(msg));
		Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		activity.progressDialog.dismiss();
		Log.i("--------haveid--------", response.result);
		try {
			JSONObject obj = new JSONObject(response.result);
			// A reply without area throws and lands in the catch.
			JSONArray array = obj.getJSONArray("area");
			// For example, an area array of two entries adds two rows after loadRegions has
			// emptied the list.
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				String regionId = object.getString("region_id");
				String regionName = object.getString("region_name");
				RegionItem item = new RegionItem(regionId, regionName);
				activity.regions.add(item);
			}
			activity.regionAdapter.notifyDataSetChanged();
		} catch (JSONException e) {
			activity.regionAdapter.notifyDataSetChanged(); // rows added before the parse error
			e.printStackTrace();
		}
	}
}
