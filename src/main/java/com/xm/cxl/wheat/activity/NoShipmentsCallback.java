/*
 * Turns the server's JSON array of unshipped orders into entries in NOShipmentsActivity's orders
 * and orderItems lists, then refreshes the list adapter. A non-empty array shows the list and
 * hides the empty view; an empty array does the reverse and adds nothing. New entries are appended
 * to what the lists already hold, since nothing is cleared here. Failure only logs the error and
 * shows a network-error toast.
 */
package com.xm.cxl.wheat.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.xm.cxl.wheat.model.NoShipImage;
import com.xm.cxl.wheat.model.NoShipmentsOrder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NoShipmentsCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

	final NOShipmentsActivity activity;

	NoShipmentsCallback(NOShipmentsActivity activity) {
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
				// Every key of element i, including each image's goods_thumb, is read before
				// either list grows. A JSONException on a bad element therefore leaves orders and
				// orderItems the same length: for example, if the third element lacks order_sn,
				// each list keeps two new entries.
				for (int i = 0; i < arr.length(); i++) {
					List<NoShipImage> imageItems = new ArrayList<NoShipImage>();
					JSONObject json = arr.getJSONObject(i);
					JSONArray imgArr = json.getJSONArray("img_arr");
					for (int j = 0; j < imgArr.length(); j++) {
						JSONObject jsonImg = imgArr.getJSONObject(j);
						String goodsThumb = jsonImg.getString("goods_thumb");
						NoShipImage nopayImage = new NoShipImage(goodsThumb);
						imageItems.add(nopayImage);
					}
					String orderId = json.getString("order_id");
					String orderSn = json.getString("order_sn");
					String totalFee = json.getString("total_fee");
					String orderStatus = json.getString("order_status");
					NoShipmentsOrder order = new NoShipmentsOrder(orderId,
							orderSn, totalFee, orderStatus);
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
