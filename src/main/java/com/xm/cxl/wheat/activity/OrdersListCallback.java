/*
 * Handles the response to the order-list request for MyOrdersActivity. It parses the body as a
 * JSON array of orders. For each order it adds an IndentOrderItem to activity.orders and, at the
 * same index, that order's thumbnail list to activity.orderItems, then refreshes ordersAdapter. An
 * empty array hides the list and shows the empty view instead. On a network failure it closes the
 * progress dialog and shows a toast.
 */
package com.xm.cxl.wheat.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.xm.cxl.wheat.model.IndentOrderItem;
import com.xm.cxl.wheat.model.OrdersImage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OrdersListCallback extends RequestCallBack<String> {
	final MyOrdersActivity activity;
	
	OrdersListCallback(MyOrdersActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(HttpException exception, String msg) {
		activity.progressDialog.dismiss();
		Log.i("-----onFailure-----", String.valueOf(msg));
		Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// The dialog is closed before parsing, so a malformed body still closes it.
		activity.progressDialog.dismiss();
		Log.i("-----onSuccess-----", responseInfo.result);
		try {
			JSONArray orderArray = 
					new JSONArray(responseInfo.result);
			// A non-empty result shows the list and hides the empty placeholder. The branch at the
			// else-if shows the reverse.
			if (orderArray.length()!=0) {
				activity.orderList.setVisibility(View.VISIBLE);
				activity.emptyView.setVisibility(View.GONE);
				
				for (int i = 0; i < orderArray.length(); i++) {
					//为每个order里的 goodsThumb_imgs建立一个存储数组
					List<OrdersImage> imageArray=new ArrayList<OrdersImage>();
					JSONObject jsonObject = orderArray.getJSONObject(i);
					
					// getJSONArray throws JSONException if img_arr is missing or is not an array.
					// That stops the whole loop at this order.
					JSONArray imgArray = jsonObject.getJSONArray("img_arr");
					for (int j = 0; j < imgArray.length(); j++) {
						JSONObject imgObject = imgArray.getJSONObject(j);
						String imageUrl = imgObject.getString("goods_thumb");
						OrdersImage imageBean = new OrdersImage(imageUrl);
						imageArray.add(imageBean);
					}
					
					String orderId = jsonObject.getString("order_id");
					String orderSn = jsonObject.getString("order_sn");
					String price = jsonObject.getString("total_fee");
					String status = jsonObject.getString("handle_code");
					// The key is read as "staffe", exactly as written. A response without it
					// throws and stops the loop.
					String staff = jsonObject.getString("staffe");
					IndentOrderItem orderBean = new IndentOrderItem(orderId, orderSn, price, status, staff);
					// The two adds happen together, after every field has been read, so orders and
					// orderItems stay the same length even when a later order fails to parse.
					activity.orders.add(orderBean);
					activity.orderItems.add(imageArray);
				}
				activity.ordersAdapter.notifyDataSetChanged();
				
			}
			else if (orderArray.length()==0) {
				activity.orderList.setVisibility(View.GONE);
				activity.emptyView.setVisibility(View.VISIBLE);
			}		
		} catch (JSONException e) {
			activity.ordersAdapter.notifyDataSetChanged(); // rows added before the parse error
			e.printStackTrace();
		}
	}
}
