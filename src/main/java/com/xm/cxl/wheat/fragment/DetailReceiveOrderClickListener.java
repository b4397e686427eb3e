/*
 * Sends a GET to the confirm-receipt endpoint for the order id in the fragment's "orders_id"
 * argument, with the saved token. DetailReceiveOrderCallback handles the reply.
 */
package com.xm.cxl.wheat.fragment;

import android.view.View;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

class DetailReceiveOrderClickListener implements android.view.View.OnClickListener {
    final DdxqFragment owner;

    DetailReceiveOrderClickListener(DdxqFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        String ordersId = owner.getArguments().getString("orders_id");
        String token = owner.prefs.getString("token", "");
        // With token "abc" and order id "42" the query ends in "?token=abc&order_id=42"; with no
        // saved token, the token value is empty.
        String url = (new StringBuilder()).append("http://www.shop.example/app/index.php/default/user/recived_order?token=").append(token).append("&order_id=").append(ordersId).toString();
        (new HttpUtils()).send(HttpRequest.HttpMethod.GET, url, new DetailReceiveOrderCallback(this));
    }
}
