/*
 * Parses the server's JSON array of orders awaiting pickup into NOTakegoodsActivity's orders and
 * orderItems lists, then refreshes the list adapter. A non-empty array shows the list and hides
 * the empty view; an empty array does the opposite and adds nothing. New entries are appended
 * without clearing earlier ones. Failure only logs the error and shows a network-error toast.
 */
package com.xm.cxl.wheat.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.xm.cxl.wheat.model.NoGetImage;
import com.xm.cxl.wheat.model.TakegoodsOrder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TakegoodsCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
	
	final NOTakegoodsActivity activity;

	TakegoodsCallback(NOTakegoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException exception, String error) {
		Log.i("------onFailure-----", String.valueOf(error));
		Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> res) {
		Log.i("------onSuccess-----", res.result);
		try {
			JSONArray arr = new JSONArray(res.result);
			if (arr.length() != 0) {
				activity.orderList.setVisibility(View.VISIBLE);
				activity.emptyView.setVisibility(View.GONE);
				for (int i = 0; i < arr.length(); i++) {
					List<NoGetImage> imageItems = new ArrayList<NoGetImage>();
					JSONObject json = arr.getJSONObject(i);
					// Each element must carry img_arr, order_id, order_sn, staffe, order_status
					// and total_fee. All of them are read before either list grows, so a missing
					// key stops the loop with both lists still equal in length.
					JSONArray imgArr = json.getJSONArray("img_arr");
					for (int j = 0; j < imgArr.length(); j++) {
						JSONObject jsonImg = imgArr.getJSONObject(j);
						String goodsThumb = jsonImg.getString("goods_thumb");
						NoGetImage nopayImage = new NoGetImage(goodsThumb);
						imageItems.add(nopayImage);
					}
					String orderId = json.getString("order_id");
					String orderSn = json.getString("order_sn");
					String staff = json.getString("staffe");
					String orderStatus = json.getString("order_status");
					String totalFee = json.getString("total_fee");
					// The staffe value is kept on the order so TakegoodsMapClickListener can later
					// forward it to MapActivity.
					TakegoodsOrder order = new TakegoodsOrder(orderId,
							orderSn, staff, orderStatus, totalFee);
					activity.orders.add(order);
					activity.orderItems.add(imageItems);
				}
				activity.orderAdapter.notifyDataSetChanged();
			} else if (arr.length() == 0) {
				activity.orderList.setVisibility(View.GONE);
				activity.emptyView.setVisibility(View.VISIBLE);
			}

		} catch (JSONException e) {
			activity.orderAdapter.notifyDataSetChanged(); // rows added before the parse error
			e.printStackTrace();
		}
	}
}
