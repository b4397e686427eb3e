/*
 * Applies the reply to a single cart-row update. On error code "0" it writes the row's new
 * quantity into that row's holder, and the cart total and item count into the cart fragment. If
 * the quantity comes back empty, it reloads the whole cart. A failed request only logs and shows a
 * toast; other codes and bad JSON change nothing on screen.
 */
package com.xm.cxl.wheat.fragment;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class CartUpdateCallback extends RequestCallBack<String> {
    final CartUpdateClickListener owner;

    CartUpdateCallback(CartUpdateClickListener listener) {
        owner = listener;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        Log.i("------onFailure------", String.valueOf(msg));
        Toast.makeText(owner.owner.fragment.getContext(), "\u7F51\u7EDC\u5F02\u5E38", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.i("------onSuccess-----", responseInfo.result);
        try {
            JSONObject object = new JSONObject(responseInfo.result);
            if (object.getString("error").equals("0")) {
                String goodsNumber = object.getString("goods_number");
                String totalDesc = object.getString("total_desc");
                String totalNumber = object.getString("total_number");
                // holder is the row whose control was clicked, so only that row's count changes
                // here.
                owner.holder.countView.setText(goodsNumber);
                // The total gets a fixed prefix and two tabs, so "12.50" is shown as that prefix,
                // two tabs, then "12.50".
                owner.owner.fragment.amountView.setText((new StringBuilder()).append("\u00A5\t\t").append(totalDesc).toString());
                owner.owner.fragment.totalNumberView.setText(totalNumber);
                // an empty count means the item was removed, so the cart is reloaded
                if (goodsNumber.equals("")) {
                    owner.owner.fragment.loadCart();
                }
            }
            return;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
