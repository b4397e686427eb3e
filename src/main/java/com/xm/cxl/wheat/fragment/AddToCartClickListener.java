package com.xm.cxl.wheat.fragment;

import android.view.View;

import com.lidroid.xutils.c;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.d;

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
        String token = parent.fragment.userPrefs.getString("token", "");
        d requestParams = new d();
        requestParams.a("token", token);
        requestParams.a("goods_id", goodsId);
        requestParams.a("number", "1");
        c httpUtils = new c();
        httpUtils.a(HttpMethod.POST, "http://api.shopapp.example/index.php?m=default&c=flow&a=add_to_cart",
                requestParams, new ShopInfoCallback(this));
    }
}
