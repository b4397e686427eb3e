/*
 * Applies the reply to a cart quantity request sent by an AddToCartClickListener. On error code
 * "0" it sets that row's count from "goods_number", the fragment's total from "content" and its
 * item count from "cart_number". Other codes and bad JSON leave the screen unchanged; a failed
 * request only logs and shows a toast.
 */
package com.xm.cxl.wheat.fragment;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class ShopInfoCallback extends RequestCallBack<String> {
    final AddToCartClickListener owner;

    ShopInfoCallback(AddToCartClickListener listener) {
        owner = listener;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        Log.i("------onFailure------", String.valueOf(msg));
        Toast.makeText(owner.parent.fragment.getContext(), "\u7F51\u7EDC\u5F02\u5E38", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.i("------onSuccess-----", responseInfo.result);
        try {
            JSONObject object = new JSONObject(responseInfo.result);
            // Unlike CartUpdateCallback, an empty count here does not trigger a cart reload.
            if (object.getString("error").equals("0")) {
                String goodsNumber = object.getString("goods_number");
                String content = object.getString("content");
                String cartNumber = object.getString("cart_number");
                owner.holder.countView.setText(goodsNumber);
                // As in CartUpdateCallback, the total gets a fixed prefix and two tabs in front of
                // the server's value.
                owner.parent.fragment.amountView.setText((new StringBuilder()).append("\u00A5\t\t").append(content).toString());
                owner.parent.fragment.totalNumberView.setText(cartNumber);
            }
            return;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
