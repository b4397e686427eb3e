/*
 * Click handler for a cart row's add button. It posts the user's stored token, the row's goods id
 * and a number of "1" to the add-to-cart endpoint. The reply goes to a ShopInfoCallback that is
 * given this listener, so the callback can reach the adapter, fragment and row holder.
 */
package com.xm.cxl.wheat.fragment;

import android.view.View;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;

class AddToCartClickListener implements View.OnClickListener {
    final CartListAdapter parent;
    final String goodsId;
    final ShopViewHolder holder;

    AddToCartClickListener(CartListAdapter cartListAdapter, String goodsId, ShopViewHolder holder) {
        this.parent = cartListAdapter;
        this.goodsId = goodsId;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // If no token is stored, an empty string is sent and the request still goes out.
        String token = parent.fragment.userPrefs.getString("token", "");
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("goods_id", goodsId);
        requestParams.addBodyParameter("number", "1");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpMethod.POST, "http://api.shopapp.example/index.php?m=default&c=flow&a=add_to_cart",
                requestParams, new ShopInfoCallback(this));
    }
}
