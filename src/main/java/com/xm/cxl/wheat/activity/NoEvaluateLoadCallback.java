/*
 * Handles the xUtils response that fills the screen of orders awaiting evaluation. A successful
 * reply is parsed as a JSON array of orders. Each order becomes a NoShipmentsOrder appended to
 * activity.orders, and its img_arr thumbnails become one list appended to activity.orderItems; the
 * two lists stay aligned by index so the order adapter can pair them. An empty array swaps the
 * list for the empty view, and a failure only logs and shows a toast.
 */
package com.xm.cxl.wheat.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.xm.cxl.wheat.model.NoEvaluateImage;
import com.xm.cxl.wheat.model.NoShipmentsOrder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NoEvaluateLoadCallback extends RequestCallBack<String> {

	final NOEvaluateActivity activity;

	NoEvaluateLoadCallback(final NOEvaluateActivity activity) {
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
					List<NoEvaluateImage> items = new ArrayList<NoEvaluateImage>();
					JSONObject jsonObject = json.getJSONObject(i);
					JSONArray jsonArray = jsonObject.getJSONArray("img_arr");
					for(int j=0; j<jsonArray.length(); j++) {
						String goods_thumb = jsonArray.getJSONObject(j).getString("goods_thumb");
						items.add(new NoEvaluateImage(goods_thumb));
					}
					String order_id = jsonObject.getString("order_id");
					String order_sn = jsonObject.getString("order_sn");
					String total_fee = jsonObject.getString("total_fee");
					String order_status = jsonObject.getString("order_status");
					NoShipmentsOrder order = new NoShipmentsOrder(
							order_id, order_sn, total_fee, order_status);
					// Both adds run only after every field of this order has parsed, so an order
					// with a bad field adds to neither list and the lists stay aligned.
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
