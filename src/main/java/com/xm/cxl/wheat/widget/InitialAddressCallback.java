/*
 * Parses the top-level address reply for ChangeAddress. It shows the country and province names in
 * the header, fills the street list from the area array, and then requests the first street's
 * regions, which fits selectedIndex starting at 0.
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

class InitialAddressCallback extends RequestCallBack<String> {
	final ChangeAddress activity;

	InitialAddressCallback(ChangeAddress activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		Log.i("---------------", String.valueOf(msg));
		Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		Log.i("--------noid--------", response.result);
		try {
			JSONObject object = new JSONObject(response.result);
			JSONObject region = object.getJSONObject("country");
			String regionText = region.getString("region_name");
			region = object.getJSONObject("province");
			// Names are joined with a tab, so country A and province B give "A\tB".
			regionText = regionText + "\t" + region.getString("region_name");
			activity.firstText.setText(regionText);

			JSONArray array = object.getJSONArray("area");
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				String regionId = obj.getString("region_id");
				String regionName = obj.getString("region_name");
				RegionItem item = new RegionItem(regionId, regionName);
				activity.streets.add(item);
			}
			activity.streetAdapter.notifyDataSetChanged();
			// With an empty area array no region request is made; otherwise, three streets, for
			// example, lead to loadRegions with the id of the first.
			if (!activity.streets.isEmpty()) {
				activity.loadRegions(activity.streets.get(0).getId());
			}
		} catch (JSONException e) {
			activity.streetAdapter.notifyDataSetChanged(); // rows added before the parse error
			e.printStackTrace();
		}
	}

}
