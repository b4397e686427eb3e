/*
 * Fills the goods-detail fragment from the server's JSON reply, first dismissing its loading
 * dialog. The keys present pick one of three cases: "status", "is_count", or neither. Only the
 * last case fills the page: it builds the picture slider, sets the name, prices and discount,
 * loads the description HTML into the web view, and binds a BuyClickListener carrying the goods
 * id. emptyLayout is made visible only in that last case, and hidden on a failed request or the
 * "is_count" case.
 */
package com.xm.cxl.wheat.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Toast;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.xm.cxl.wheat.activity.LoginActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GoodsDetailCallback extends RequestCallBack<String> {
    final TwxqFragment owner;

    GoodsDetailCallback(TwxqFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        owner.loadingDialog.dismiss();
        owner.emptyLayout.setVisibility(View.INVISIBLE);
        Log.e("----------------", String.valueOf(msg));
        Toast.makeText(owner.getContext(), "\u7F51\u7EDC\u9519\u8BEF", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        owner.loadingDialog.dismiss();
        try {
            JSONObject object = new JSONObject(responseInfo.result);
            // a "status" key is only sent when the session is no longer valid
            if (object.has("status")) {
                // The toast shows for any status value, but only "error" opens the login screen.
                // Other values end the method with the page left unfilled.
                Toast.makeText(owner.getContext(), "\u767B\u5F55\u5DF2\u8FC7\u671F", Toast.LENGTH_SHORT).show();
                if (object.getString("status").equals("error")) {
                    Intent intent = new Intent(owner.getActivity(), LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    owner.startActivity(intent);
                    // Passing 0 for both animations switches to the login screen without a
                    // transition animation.
                    owner.getActivity().overridePendingTransition(0, 0);
                    return;
                }
            } else {
                // "is_count" marks goods that are no longer on sale
                if (object.has("is_count")) {
                    owner.emptyLayout.setVisibility(View.INVISIBLE);
                    Toast.makeText(owner.getContext(), "\u62B1\u6B49\uFF0C\u6B64\u5546\u54C1\u5DF2\u4E0B\u67B6", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!object.has("is_count")) {
                    owner.emptyLayout.setVisibility(View.VISIBLE);
                    JSONArray pictures = object.getJSONArray("pictures");
                    int count = pictures.length();
                    int i = 0;
                    // Each entry's "img_url" becomes one slide. Transformer, indicator and
                    // duration are set on every pass, so an empty "pictures" array adds no slides
                    // and leaves these settings untouched.
                    while (i < count) {
                        String imageUrl = pictures.getJSONObject(i).getString("img_url");
                        TextSliderView slide = new TextSliderView(owner.getContext());
                        slide.image(imageUrl).setScaleType(BaseSliderView.ScaleType.Fit);
                        owner.sliderLayout.addSlider(slide);
                        owner.sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
                        owner.sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                        owner.sliderLayout.setDuration(2000L);
                        i++;
                    }
                    // A missing goods key throws JSONException after the slides were already
                    // added, leaving the text views unset, since the catch only prints the error.
                    JSONObject goods = object.getJSONObject("goods");
                    String goodsName = goods.getString("goods_name");
                    String goodsBrief = goods.getString("goods_brief");
                    String shopPrice = goods.getString("shop_price");
                    String marketPrice = goods.getString("market_price");
                    String discount = goods.getString("dz_price");
                    String customerService = goods.getString("customer_service");
                    String goodsId = goods.getString("goods_id");
                    owner.nameView.setText((new StringBuilder()).append(goodsName).append("\t").append(goodsBrief).toString());
                    // The market price goes to priceView, which gets strike-through below, and the
                    // shop price goes to priceView1. So market "99" and shop "79" show as a
                    // struck-through 99 beside 79, each with its own fixed prefix.
                    owner.priceView.setText((new StringBuilder()).append("\u5E02\u573A\u4EF7\u00A5\t").append(marketPrice).toString());
                    owner.priceView1.setText((new StringBuilder()).append("\u00A5\t").append(shopPrice).toString());
                    // setFlags replaces the paint's flags with strike-through alone rather than
                    // adding it to the flags already set.
                    owner.priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    // The discount string is shown with a fixed suffix, e.g. "8.5" followed by
                    // that suffix.
                    owner.discountView.setText((new StringBuilder()).append(discount).append("\u6298").toString());
                    owner.goShopView.setOnClickListener(new BuyClickListener(this, goodsId));
                    // Single-column layout with a wide viewport and overview mode fits the
                    // description HTML to the screen width.
                    owner.detailWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    owner.detailWeb.getSettings().setUseWideViewPort(true);
                    owner.detailWeb.getSettings().setLoadWithOverviewMode(true);
                    owner.detailWeb.getSettings().setJavaScriptEnabled(false);
                    // The HTML is loaded as data with an about:blank base, with JavaScript turned
                    // off just before, so relative links in it have no site to resolve against.
                    owner.detailWeb.loadDataWithBaseURL("about:blank", customerService, "text/html", "UTF-8", null);
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
