/*
 * Turns the order-list response into rows for IndentFragment. The body may be a JSON object, read
 * as a status reply, or a JSON array of orders. For an array, each order appends an
 * IndentOrderItem to orders and its thumbnail list to orderItems, and OrderListAdapter reads both
 * lists at the same position. An empty array shows the empty view, and a network failure shows the
 * retry view.
 */
package com.xm.cxl.wheat.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.xm.cxl.wheat.activity.LoginActivity;
import com.xm.cxl.wheat.model.IndentOrderItem;
import com.xm.cxl.wheat.model.OrdersImage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

class IndentListCallback extends RequestCallBack<String> {

    final IndentFragment indentFragment;

    IndentListCallback(IndentFragment indentFragment) {

        this.indentFragment = indentFragment;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        indentFragment.loadingDialog.dismiss();

        // Both the list and the empty view are hidden so that only the retry view is left.
        indentFragment.listView.setVisibility(View.GONE);
        indentFragment.emptyView.setVisibility(View.GONE);
        indentFragment.retryView.setVisibility(View.VISIBLE);

        Log.i("-----onFailure-----",s);
        Toast.makeText(indentFragment.getContext(),"网络异常",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> stringResponseInfo) {
        indentFragment.loadingDialog.dismiss();

        Log.i("-----onSuccess-----",stringResponseInfo.result);
        try {
            // nextValue lets the code branch on whether the body is an object or an array, instead
            // of assuming one shape.
            Object json = new JSONTokener(stringResponseInfo.result).nextValue();
            if (json instanceof JSONObject) {
                JSONObject object = (JSONObject) json;
                String status = object.getString("status");
                // An object reply whose status is anything other than "error" changes nothing on
                // screen.
                if (status.equals("error")) {
                    // An error status sends the user to the login screen
                    Intent intent = new Intent(indentFragment.getActivity(),LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    indentFragment.startActivity(intent);
                    // Passing 0 for both animations makes the switch to the login screen happen
                    // without a transition animation.
                    indentFragment.getActivity().overridePendingTransition(0,0);
                }
            }else if(json instanceof JSONArray) {
                JSONArray JsonArray = (JSONArray) json;

                if (JsonArray.length() != 0) {
                    indentFragment.listView.setVisibility(View.VISIBLE);
                    indentFragment.emptyView.setVisibility(View.GONE);
                    indentFragment.retryView.setVisibility(View.GONE);
                    for (int i = 0; i < JsonArray.length(); i++) {
                        // A fresh list is built for each order, so every row keeps its own
                        // thumbnails.
                        List<OrdersImage> list = new ArrayList<>();

                        JSONObject object = JsonArray.getJSONObject(i);

                        JSONArray array = object.getJSONArray("img_arr");
                        for (int j = 0; j < array.length(); j++) {
                            JSONObject object1 = array.getJSONObject(j);
                            String goodsThumb = object1.getString("goods_thumb");
                            list.add(new OrdersImage(goodsThumb));
                        }

                        String orderId = object.getString("order_id");
                        String orderSn = object.getString("order_sn");
                        String orderMount = object.getString("total_fee");
                        String handleCode = object.getString("handle_code");
                        String staffe = object.getString("staffe");

                        IndentOrderItem orders = new IndentOrderItem(orderId, orderSn, orderMount, handleCode, staffe);

                        // Both lists are appended only after every field of the order has been
                        // read. A parse error midway therefore adds to neither list, and orders
                        // and orderItems stay the same length, index for index.
                        indentFragment.orders.add(orders);
                        indentFragment.orderItems.add(list);
                    }
                    indentFragment.orderAdapter.notifyDataSetChanged();
                }else if (JsonArray.length() == 0){   //当订单为空布局显示
                    indentFragment.listView.setVisibility(View.GONE);
                    indentFragment.retryView.setVisibility(View.GONE);
                    indentFragment.emptyView.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            indentFragment.orderAdapter.notifyDataSetChanged(); // show the rows parsed before the bad JSON
            e.printStackTrace();
        }
    }
}
