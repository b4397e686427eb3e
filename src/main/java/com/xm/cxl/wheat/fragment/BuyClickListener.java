package com.xm.cxl.wheat.fragment;

import android.view.View;

class BuyClickListener implements android.view.View.OnClickListener {
    final GoodsDetailCallback owner;
    final String goodsId;

    BuyClickListener(GoodsDetailCallback goodsdetailcallback, String s) {
        owner = goodsdetailcallback;
        goodsId = s;
    }

    @Override
    public void onClick(View view) {
        owner.owner.addToCart(goodsId);
    }
}
