/*
 * Click handler for the goods-detail buy view; it passes the goods id captured when the detail
 * page was filled to the fragment's addToCart.
 */
package com.xm.cxl.wheat.fragment;

import android.view.View;

class BuyClickListener implements android.view.View.OnClickListener {
    final GoodsDetailCallback owner;
    final String goodsId;

    BuyClickListener(GoodsDetailCallback callback, String goodsId) {
        owner = callback;
        this.goodsId = goodsId;
    }

    @Override
    public void onClick(View view) {
        owner.owner.addToCart(goodsId);
    }
}
