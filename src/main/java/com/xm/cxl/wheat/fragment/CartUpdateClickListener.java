/*
 * When a cart row control is clicked, posts an update for one cart record with the saved login
 * token and the record id; CartUpdateCallback then refreshes that row and the cart totals.
 */
package com.xm.cxl.wheat.fragment;

import android.view.View;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

class CartUpdateClickListener implements android.view.View.OnClickListener {
    final CartListAdapter owner;
    final ShopViewHolder holder;
    final String recId;

    CartUpdateClickListener(CartListAdapter adapter, String recId, ShopViewHolder holder) {
        owner = adapter;
        this.recId = recId;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // With no saved token, an empty string is sent instead and the request still goes out.
        String token = owner.fragment.userPrefs.getString("token", "");
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", token);
        params.addBodyParameter("rec_id", recId);
        (new HttpUtils()).send(HttpRequest.HttpMethod.POST, "http://api.shop.example/index.php?m=default&c=flow&a=ajax_update_cart", params, new CartUpdateCallback(this));
    }
}
