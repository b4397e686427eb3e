/*
 * Opens DetailsActivity when a home banner slide is tapped, passing the stored value under the
 * extra key "id". HomeDataCallback builds one of these per slide from that slide's a_url field,
 * and both the activity context and the launch go through the callback's homeFragment.
 */
package com.xm.cxl.wheat.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.xm.cxl.wheat.activity.DetailsActivity;

class BannerClickListener implements BaseSliderView.OnSliderClickListener {

    final HomeDataCallback parent;
    final String goodsId;

    BannerClickListener(HomeDataCallback homeDataCallback, String urlLink) {
        this.parent=homeDataCallback;
        this.goodsId = urlLink;
    }

    @Override
    public void onSliderClick(BaseSliderView baseSliderView) {
        Intent intent = new Intent(parent.homeFragment.getActivity(), DetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id",goodsId);
        intent.putExtras(bundle);
        parent.homeFragment.startActivity(intent);
    }
}
