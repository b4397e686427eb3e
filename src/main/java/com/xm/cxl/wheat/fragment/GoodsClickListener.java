/*
 * Opens DetailsActivity when one of the home page's fixed promo images is tapped. The value given
 * at construction, which is the entry's a_url in HomeDataCallback, travels as the "id" extra, and
 * the launch runs through the callback's homeFragment.
 */
package com.xm.cxl.wheat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.xm.cxl.wheat.activity.DetailsActivity;

class GoodsClickListener implements View.OnClickListener {

    final HomeDataCallback parent;
    final String goodsId;
    GoodsClickListener(HomeDataCallback homeDataCallback, String aUrl) {
        this.parent = homeDataCallback;
        this.goodsId = aUrl;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(parent.homeFragment.getActivity(), DetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id",goodsId);
        intent.putExtras(bundle);
        parent.homeFragment.startActivity(intent);
    }
}
