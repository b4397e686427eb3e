/*
 * Shows one order's details. On first view creation it sets up an image loader and display
 * settings, binds the labels and a goods ListView, then sends a GET for the order named in the
 * fragment's arguments. This fragment instance is passed to OrderGoodsAdapter and
 * OrderDetailCallback, and its package-visible fields (items, the labels, imageLoader,
 * bitmapConfig) are state those classes can reach. prefs must be assigned in initViews before
 * loadOrderDetail or onClick read the saved token. Tapping kefuView logs in to Ntalker with the
 * saved user, or anonymously when no token is saved, and then opens a chat.
 */
package com.xm.cxl.wheat.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ListView;
import android.widget.TextView;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.bitmap.BitmapCommonUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.http.client.HttpRequest;
import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.OrderDetailBean;
import com.xm.cxl.wheat.util.CacheDir;

import java.util.ArrayList;
import java.util.List;

public class DdxqFragment extends Fragment implements View.OnClickListener {

    private TextView kefuView;
    TextView statusView;

    /**
     * Setting id and waiting text passed to startChat each time a chat is opened.
     */
    String kefuId = "YOUR_NTALKER_SETTING_ID";
    String matchingText = "正在匹配中...";
    ChatParamsBody chatParams = null;
    /**
     * Return codes of the last Ntalker startChat and login calls, overwritten on every tap.
     */
    int chatResult = 0;
    int loginResult = 0;
    SharedPreferences prefs;


    /**
     * Inflated once and then reused, so views and the request are set up only on the first
     * onCreateView of this instance.
     */
    private View rootView = null;
    /**
     * Package-visible, so the adapter and callback, which both receive this fragment, can work on
     * this same list.
     */
    List<OrderDetailBean> items = new ArrayList<OrderDetailBean>();
    OrderGoodsAdapter orderAdapter;
    TextView orderNoView, orderTimeView, orderNameView, orderPriceView, orderCountView, receiverView, phoneView, addressView, remarkView, payView, shipView, totalView;
    private ListView listView;


    BitmapUtils imageLoader;
    BitmapDisplayConfig bitmapConfig;

    public DdxqFragment() {

        // Required empty public constructor
    }


    private void initViews() {

        // One eighth of the heap ceiling goes to the bitmap memory cache; with a maxMemory of 256
        // MB that is 32 MB.
        int max = (int) Runtime.getRuntime().maxMemory();
        int cacheSize = max / 8;
        CacheDir cacheDir = new CacheDir(getContext(),
                "picCache");
        imageLoader = new BitmapUtils(getContext(),
                cacheDir.getPath(), cacheSize);

        bitmapConfig = new BitmapDisplayConfig();


        // Images are decoded no larger than the screen and fade in from 10% to full opacity over
        // 500 ms.
        bitmapConfig.setBitmapMaxSize(BitmapCommonUtils.getScreenSize(getContext()));
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(500);
        bitmapConfig.setAnimation(alphaAnimation);

        // Same "user" preferences file the other screens read for token, userid, username and
        // user_rank.
        prefs = getContext().getSharedPreferences("user",
                Context.MODE_PRIVATE);


        kefuView = (TextView) rootView.findViewById(R.id.ddxq_kefu);
        statusView = (TextView) rootView.findViewById(R.id.ddxq_status);
        kefuView.setOnClickListener(this);
        orderNoView = (TextView) rootView.findViewById(R.id.ddxq_tv1);
        orderTimeView = (TextView) rootView.findViewById(R.id.ddxq_tv2);
        orderNameView = (TextView) rootView.findViewById(R.id.ddxq_tv3);
        orderPriceView = (TextView) rootView.findViewById(R.id.ddxq_tv4);
        orderCountView = (TextView) rootView.findViewById(R.id.ddxq_tv5);
        receiverView = (TextView) rootView.findViewById(R.id.ddxq_tv6);
        phoneView = (TextView) rootView.findViewById(R.id.ddxq_tv7);
        addressView = (TextView) rootView.findViewById(R.id.ddxq_tv8);
        remarkView = (TextView) rootView.findViewById(R.id.ddxq_tv9);
        payView = (TextView) rootView.findViewById(R.id.ddxq_tv10);
        shipView = (TextView) rootView.findViewById(R.id.ddxq_tv11);
        totalView = (TextView) rootView.findViewById(R.id.ddxq_tv13);

        listView = (ListView) rootView.findViewById(R.id.ddxq_lv);
        // The adapter is built with this fragment rather than a Context.
        orderAdapter = new OrderGoodsAdapter(DdxqFragment.this);
        listView.setAdapter(orderAdapter);


    }

    private void loadOrderDetail() {

        // The fragment must be created with an arguments Bundle holding "orders_id"; with no
        // arguments getArguments() returns null and the next line throws.
        Bundle bundle = getArguments();
        String orderId = bundle.getString("orders_id");

        HttpUtils utils = new HttpUtils();
        String token = prefs.getString("token", "");
        // The saved token and the order id go into the query string; with no saved token the token
        // parameter is sent empty.
        String url = "http://www.shop.example/app/index.php/default/user/order_detail?token=" + token + "&order_id=" + orderId;

        // The request runs asynchronously: this method returns at once and OrderDetailCallback
        // handles the reply.
        utils.send(HttpRequest.HttpMethod.GET,
                url, new OrderDetailCallback(DdxqFragment.this));
    }

    /**
     * Only kefuView registers this listener, so the view id is not checked.
     */
    @Override
    public void onClick(View v) {
        String savedToken = prefs.getString("token", "");
        if (!savedToken.equals("")) {
            String savedUserId = prefs.getString("userid", "");
            String savedUserName = prefs.getString("username", "");
            // With a token saved, user_rank must hold an integer string; a missing key yields ""
            // and parseInt throws NumberFormatException.
            int saveduserLevel = Integer.parseInt(prefs.getString("user_rank", ""));
            loginResult = Ntalker.getInstance().login(savedUserId, savedUserName, saveduserLevel);
        } else if (savedToken.equals("")) {
            // No saved token: log in with an empty id and name and level 0.
            loginResult = Ntalker.getInstance().login("", "", 0);
        }


        // A new ChatParamsBody is built on each tap; only the start page title carries a value.
        chatParams = new ChatParamsBody();
        chatParams.startPageTitle = "订单详情页";
        chatParams.startPageUrl = "";
        chatParams.matchstr = "";
        chatParams.erpParam = "";
        chatResult = Ntalker.getInstance().startChat(getContext(), kefuId, matchingText, null, null, chatParams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // On later calls the cached view is returned, so setup and the order request are not
        // repeated.
        if (rootView != null) {
            return rootView;
        } else {
            // initViews must run before loadOrderDetail because it assigns prefs, which the
            // request reads.
            rootView = inflater.inflate(R.layout.fragment_ddxq, container, false);
            initViews();
            loadOrderDetail();
            return rootView;
        }
    }


}
