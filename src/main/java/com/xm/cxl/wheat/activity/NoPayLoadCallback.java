/*
 * Handles the xUtils response that fills NOPayActivity's order list. A successful reply is parsed
 * as a JSON array. Each entry becomes a NoPayOrder with id, serial number, total fee and handle
 * code in activity.orders, and its img_arr thumbnails become one list in activity.orderItems at
 * the same index. An empty array hides the list and shows the empty view, and a failure only logs
 * and shows a toast.
 */
package com.xm.cxl.wheat.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.xm.cxl.wheat.model.NoPayImage;
import com.xm.cxl.wheat.model.NoPayOrder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NoPayLoadCallback extends RequestCallBack<String> {

	final NOPayActivity activity;

	NoPayLoadCallback(final NOPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		Log.i("------onFailure-----", String.valueOf(msg));
		Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.i("------onSuccess-----", responseInfo.result);
		try {
			JSONArray json = new JSONArray(responseInfo.result);
			if (json.length() != 0) {
				activity.orderList.setVisibility(View.VISIBLE);
				activity.emptyView.setVisibility(View.GONE);
				for (int i = 0; i < json.length(); i++) {
					// Each order gets a fresh list, so no row shares thumbnails with another.
					List<NoPayImage> items = new ArrayList<NoPayImage>();
					JSONObject jsonObject = json.getJSONObject(i);
					JSONArray jsonArray = jsonObject.getJSONArray("img_arr");
					for(int j=0; j<jsonArray.length(); j++) {
						String goods_thumb = jsonArray.getJSONObject(j).getString("goods_thumb");
						items.add(new NoPayImage(goods_thumb));
					}
					String order_id = jsonObject.getString("order_id");
					String order_sn = jsonObject.getString("order_sn");
					String total_fee = jsonObject.getString("total_fee");
					String handle_code = jsonObject.getString("handle_code");
					NoPayOrder order = new NoPayOrder(order_id, order_sn,
							total_fee, handle_code);
					// Both adds follow the parsing of all of this order's fields and images, so a
					// malformed order adds to neither list and the index pairing holds.
					activity.orders.add(order);
					activity.orderItems.add(items);
				}
				activity.orderAdapter.notifyDataSetChanged();
			} else if (json.length() == 0) {
				activity.orderList.setVisibility(View.GONE);
				activity.emptyView.setVisibility(View.VISIBLE);
			}
		} catch (JSONException e) {
			activity.orderAdapter.notifyDataSetChanged(); // rows added before the parse error
			e.printStackTrace();
		}
	}
}
