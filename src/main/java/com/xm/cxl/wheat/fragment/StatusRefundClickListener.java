/*
 * On a tap, sends a GET refund request with the stored token for the order whose id is in the
 * fragment's arguments under "orders_id". The reply goes to StatusRefundCallback.
 */
package com.xm.cxl.wheat.fragment;

import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

class StatusRefundClickListener implements View.OnClickListener{
    final DdztFragment fragment;

    StatusRefundClickListener(DdztFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // This requires fragment arguments; a null bundle would throw on the next line.
        Bundle bundle=fragment.getArguments();
        String  orderId=bundle.getString("orders_id");
        // An absent token is sent as an empty value.
        String  token=fragment.prefs.getString("token","");

        HttpUtils httpUtils=new HttpUtils();
        String url="http://www.shop.example/app/index.php/default/user/sq_tuikuan"+"?token="+token+"&order_id="+orderId;
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new StatusRefundCallback(this));
    }
}
