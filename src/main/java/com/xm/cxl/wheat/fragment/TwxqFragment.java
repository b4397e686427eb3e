/*
 * Shows one goods item's detail page and lets the user add it to the cart. On first creation it
 * sizes the image slider to a square as wide as the screen. It then requests the detail for the
 * goods id in the arguments, adding the token when one is stored, and GoodsDetailCallback handles
 * that response. addToCart posts one unit of a goods id and AddToCartCallback handles the reply;
 * both requests open a ProgressDialog kept in loadingDialog. The cart icon returns to MainActivity
 * and announces that with a broadcast.
 */
package com.xm.cxl.wheat.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.activity.MainActivity;

/**
 * 图文详情
 */
public class TwxqFragment extends Fragment implements OnClickListener {

    private SharedPreferences userPrefs;
    private View rootView;
    WebView detailWeb;
    SliderLayout sliderLayout;
    TextView nameView;
    TextView priceView;
    TextView priceView1;
    TextView discountView;
    LinearLayout emptyLayout;
    private ScrollView scrollView;
    TextView goShopView;      // 加购物车
    private RelativeLayout shopIconLayout;    // 购物车图标布局
    TextView shopCountView;
    /**
     * Holds the most recently shown dialog; a second request replaces the reference to the first.
     */
    ProgressDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A cached view is returned without requesting the detail again.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_twxq, container, false);

        initViews();
        // Must follow initViews, because it reads the token from userPrefs.
        loadGoodsDetail();
        return rootView;
    }

    private void initViews() {

        userPrefs = getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.details_empty);
        detailWeb = (WebView) rootView.findViewById(R.id.details_web);
        sliderLayout = (SliderLayout) rootView.findViewById(R.id.details_slider);
        nameView = (TextView) rootView.findViewById(R.id.details_name);
        priceView = (TextView) rootView.findViewById(R.id.details_price);
        priceView1 = (TextView) rootView.findViewById(R.id.details_price1);
        discountView = (TextView) rootView.findViewById(R.id.details_discount);
        scrollView = (ScrollView) rootView.findViewById(R.id.details_scroll);
        goShopView = (TextView) rootView.findViewById(R.id.details_goshop);
        shopIconLayout = (RelativeLayout) rootView.findViewById(R.id.detalis_shopicon);
        shopCountView = (TextView) rootView.findViewById(R.id.details_shopcount);
        shopIconLayout.setOnClickListener(this);
        // 获取屏幕的宽度
        int screenWidth = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = sliderLayout.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth;
        sliderLayout.setLayoutParams(layoutParams);
    }


    /**
     * 加入购物车
     *
     * @param goodsId 商品id
     */
    final void addToCart(String goodsId) {

        // Shown before the request is sent.
        loadingDialog = ProgressDialog.show(getContext(), "", "请稍候");
        String token = userPrefs.getString("token", "");
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", token);
        params.addBodyParameter("goods_id", goodsId);
        // The quantity is always one per call.
        params.addBodyParameter("number", "1");
        String url = "http://app.mall.example/index.php?m=default&c=flow&a=add_to_cart";
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new AddToCartCallback(this));
    }

    /**
     * 加载商品详情
     */
    private void loadGoodsDetail() {

        loadingDialog = ProgressDialog.show(getContext(), "", "请稍候");
        // The fragment must be created with arguments holding "id"; without arguments,
        // getArguments returns null and getString throws.
        Bundle bundle = getArguments();
        String id = bundle.getString("id");

        HttpUtils httpUtils = new HttpUtils();
        String url = "";
        String token = userPrefs.getString("token", "");
        // Guests request without a token parameter; logged-in users get &token= and the token
        // appended to the URL.
        if (token.equals("")) {
            url = "http://app.mall.example/index.php?m=default&c=goods&id=" + id;
        } else if (!token.equals("")) {
            url = "http://app.mall.example/index.php?m=default&c=goods&id=" + id + "&token=" + token;
        }
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new GoodsDetailCallback(this));
    }

    private void openCart() {
        // Opens MainActivity, then sends the context-wide broadcast "broadcast_filter" with the
        // extra "from_detail" (not a LocalBroadcastManager broadcast) and finishes the host
        // activity.
        startActivity(new Intent(getActivity(), MainActivity.class));
        Intent intent = new Intent();
        intent.setAction("broadcast_filter");
        intent.putExtra("broadcast_intent", "from_detail");
        getActivity().sendBroadcast(intent);
        getActivity().finish();
        // Passing 0 for both animations removes the transition when the host activity finishes.
        getActivity().overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.detalis_shopicon:
                openCart();
                break;
            default:
                break;
        }
    }
}
