/*
 * Runs the shopping-cart tab. It posts the stored token to load the cart, shows the items through
 * CartListAdapter, and wires the chat, settle and empty-cart buttons. The cart request repeats on
 * every onCreateView, even when the cached view is reused, and CartCallback handles the response
 * after cartItems is cleared. initViews also prepares a BitmapUtils image cache with fade-in
 * display settings. A local receiver for "broadcast_shopInfo" is swapped in onActivityCreated and
 * removed in onDestroy.
 */
package com.xm.cxl.wheat.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.coreapi.TrailActionBody;
import cn.xiaoneng.uiapi.Ntalker;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.bitmap.BitmapCommonUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.activity.MainActivity;
import com.xm.cxl.wheat.activity.SettlementActivity;
import com.xm.cxl.wheat.model.CartGoodsItem;
import com.xm.cxl.wheat.util.CacheDir;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ShopFragment extends Fragment implements OnClickListener {

    /**
     * Inflated once; a non-null value makes onCreateView only reload the cart and return.
     */
    private View rootView;
    SharedPreferences userPrefs;
    RelativeLayout emptyLayout;   // 空布局
    private TextView emptyButton;    // 空购物车时的按钮
    private TextView commitView;     // 结算
    LinearLayout bottomLayout;    // 底部布局
    TextView totalNumberView;     // 商品件数
    TextView amountView;          // 合计金额
    ListView cartList;         // 购物车列表
    CartListAdapter cartAdapter;
    /**
     * Image loader built in initViews, using a disk directory named picCache and one eighth of the
     * heap limit as its cache size.
     */
    BitmapUtils imageCache;
    BitmapDisplayConfig imageDisplayConfig;
    private ImageView kefuIcon;    // 客服小图标

    String kefuId = "YOUR_NTALKER_SETTING_ID";
    String matchingText = "正在匹配中...";
    ChatParamsBody chatParams = null;
    int chatSessionId = 0;
    int actionId = 0;
    TrailActionBody trailBody = null;
    int loginResult = 0;
    /**
     * Listens for the "broadcast_shopInfo" action; it is replaced in onActivityCreated and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver shopInfoReceiver;

    /**
     * Filled from the cart response; cleared at the start of each loadCart.
     */
    List<CartGoodsItem> cartItems = new ArrayList<CartGoodsItem>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView != null) {
            // Refreshes the cart each time the view is shown again, while keeping the existing
            // views and adapter.
            loadCart();
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_shop, container, false);
        initViews();
        // Must follow initViews, which assigns userPrefs, the preferences loadCart reads.
        loadCart();

        // Reports a visit to a page titled 购物车 to Ntalker once per view creation.
        trailBody = new TrailActionBody();
        trailBody.ttl = "购物车";
        trailBody.url = "";
        actionId = Ntalker.getInstance().startAction(trailBody);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(shopInfoReceiver);
    }

    private void initViews() {
        userPrefs = getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
        emptyLayout = (RelativeLayout) rootView.findViewById(R.id.shop_empty);
        emptyButton = (TextView) rootView.findViewById(R.id.empty_shop_btn);
        emptyButton.setOnClickListener(this);
        bottomLayout = (LinearLayout) rootView.findViewById(R.id.shop_bottom);
        amountView = (TextView) rootView.findViewById(R.id.shop_amount);
        totalNumberView = (TextView) rootView.findViewById(R.id.shop_total_number);
        commitView = (TextView) rootView.findViewById(R.id.shop_commit);
        commitView.setOnClickListener(this);
        kefuIcon = (ImageView) rootView.findViewById(R.id.shop_kefu);
        kefuIcon.setOnClickListener(this);
        cartList = (ListView) rootView.findViewById(R.id.shop_list);
        cartAdapter = new CartListAdapter(this);
        cartList.setAdapter(cartAdapter);

        // Example: a heap limit of 268435456 bytes (256 MB) gives a cacheSize of 33554432 (32 MB).
        int memClass = (int) Runtime.getRuntime().maxMemory();
        int cacheSize = memClass / 8;

        CacheDir cacheDirectory = new CacheDir(getContext(), "picCache");
        imageCache = new BitmapUtils(getContext(), cacheDirectory.getPath(), cacheSize);
        imageDisplayConfig = new BitmapDisplayConfig();
        // Decoded bitmaps are limited to the screen size.
        imageDisplayConfig.setBitmapMaxSize(BitmapCommonUtils.getScreenSize(getContext()));
        // Displayed images fade from 10% to full opacity over 500 ms.
        AlphaAnimation fadeImage = new AlphaAnimation(0.1F, 1.0F);
        fadeImage.setDuration(500);
        imageDisplayConfig.setAnimation(fadeImage);
    }

    /**
     * 加载购物车数据
     */
    final void loadCart() {
        cartItems.clear();
        String token = userPrefs.getString("token", "");
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        // The token goes in the POST body rather than the URL; an empty string is sent when none
        // is stored.
        params.addBodyParameter("token", token);
        String url = "http://app.mall.example/index.php?m=default&c=flow&a=index";
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new CartCallback(this));
    }

    private void startKefuChat() {
        String token = userPrefs.getString("token", "");
        if (!token.equals("")) {
            String userId = userPrefs.getString("userid", "");
            String userName = userPrefs.getString("username", "");
            String userRank = userPrefs.getString("user_rank", "");
            // user_rank must be a decimal integer string; otherwise parseInt throws
            // NumberFormatException and no login or chat happens.
            int imLevel = Integer.parseInt(userRank);
            loginResult = Ntalker.getInstance().login(userId, userName, imLevel);
        } else if (token.equals("")) {
            // Without a token, the Ntalker login uses an empty id and name and level 0.
            loginResult = Ntalker.getInstance().login("", "", 0);
        }
        chatParams = new ChatParamsBody();
        chatParams.startPageTitle = "购物车";
        chatParams.startPageUrl = "";
        chatParams.matchstr = "";
        chatParams.erpParam = "";
        //启动聊天窗口
        chatSessionId = Ntalker.getInstance().startChat(getContext(), kefuId, matchingText, null, null, chatParams);
    }

    private void goSettlement() {
        startActivity(new Intent(getActivity(), SettlementActivity.class));
    }

    /**
     * Requires the host activity to be a MainActivity; any other host makes this cast throw
     * ClassCastException.
     */
    private void backToHome() {
        ((MainActivity) getActivity()).selectHomeTab();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 注册广播接收器
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("broadcast_shopInfo");
        // Unregistering the previous receiver first keeps a repeated onActivityCreated call from
        // registering two receivers for "broadcast_shopInfo".
        localBroadcastManager.unregisterReceiver(shopInfoReceiver);
        shopInfoReceiver = new ShopFragmentReceiver(this);
        localBroadcastManager.registerReceiver(shopInfoReceiver, myIntentFilter);
    }

    /**
     * Dispatches on the clicked view's id: chat, settlement, or a return to the home tab when the
     * cart is empty.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_kefu:
                startKefuChat();
                break;
            case R.id.shop_commit:
                goSettlement();
                break;
            case R.id.empty_shop_btn:
                backToHome();
                break;
            default:
                break;
        }
    }
}
