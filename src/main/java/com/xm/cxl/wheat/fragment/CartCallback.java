/*
 * Parses the cart-list response and writes it straight into the shop fragment's views, item list
 * and adapter. A body with no "status" field is read by its error code: "0" shows the list and
 * bottom bar, fills the totals, appends one CartGoodsItem per goods_list entry and refreshes the
 * adapter, while "1" shows the empty layout. A body whose status is "error" also shows the empty
 * layout. A network failure only logs the message and shows a short toast.
 */
package com.xm.cxl.wheat.fragment;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.xm.cxl.wheat.model.CartGoodsItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CartCallback extends RequestCallBack<String> {
    final ShopFragment fragment ;

    CartCallback(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // 获取数据失败;
        Log.i("------onFailure------", String.valueOf(msg));
        // 提示上次获取数据失败
        Toast.makeText(fragment.getContext(), "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.i("------onSuccess-----", responseInfo.result);
        JSONObject json = null;
        try {
            json = new JSONObject(responseInfo.result);
            if (!json.has("status")) {
                // If "error" is missing, getString throws JSONException and control jumps to the
                // catch below. Codes other than "0" and "1" leave the views as they were.
                String error = json.getString("error");
                if (error.equals("0")) {
                    fragment.cartList.setVisibility(View.VISIBLE);
                    fragment.bottomLayout.setVisibility(View.VISIBLE);
                    fragment.emptyLayout.setVisibility(View.GONE);
                    JSONObject total = json.getJSONObject("total");
                    String goods_amount = total.getString("goods_amount");
                    String total_number = total.getString("total_number");
                    // The amount follows a currency sign and a tab, e.g. goods_amount "25.00"
                    // becomes ¥, tab, 25.00.
                    fragment.amountView.setText("¥" + "\t" + goods_amount);
                    fragment.totalNumberView.setText(total_number);

                    JSONArray goodsArray = json.getJSONArray("goods_list");
                    // Rows are appended to cartItems and do not replace it, so any earlier entries
                    // stay. An entry missing any field throws and stops the loop, keeping the rows
                    // added so far.
                    for (int i = 0; i < goodsArray.length(); i++) {
                        JSONObject item = goodsArray.getJSONObject(i);
                        String rec_id = item.getString("rec_id");
                        String goods_id = item.getString("goods_id");
                        String goods_thumb = item.getString("goods_thumb");
                        String goods_name = item.getString("goods_name");
                        String goods_price = item.getString("goods_price");
                        String goods_number = item.getString("goods_number");

                        CartGoodsItem goodsItem = new CartGoodsItem(rec_id, goods_id, goods_thumb,
                                goods_name, goods_price, goods_number);
                        fragment.cartItems.add(goodsItem);
                    }
                    // The adapter reads cartItems directly, so it has to be told after the list
                    // changes.
                    fragment.cartAdapter.notifyDataSetChanged();

                } else if (error.equals("1")) {
                    fragment.cartList.setVisibility(View.GONE);
                    fragment.bottomLayout.setVisibility(View.GONE);
                    fragment.emptyLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (json.getString("status").equals("error")) {
                    fragment.cartList.setVisibility(View.GONE);
                    fragment.bottomLayout.setVisibility(View.GONE);
                    fragment.emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            fragment.cartAdapter.notifyDataSetChanged(); // show the rows parsed before the bad JSON
            e.printStackTrace();
        }
    }
}
