/*
 * Lists the user's orders. On first view creation it sets up image loading, binds a ListView to
 * OrderListAdapter, attaches a pull-to-refresh handler, requests the order list and sends a trail
 * action to Ntalker. The adapter, the refresh handler and IndentListCallback each receive this
 * fragment and can reach its package-visible orders and orderItems lists, which loadOrders empties
 * before every request. Unlike the other screens, a cached view still triggers a reload, so
 * returning to the page fetches the list again.
 */
package com.xm.cxl.wheat.fragment;

import android.app.ProgressDialog;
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

import cn.xiaoneng.coreapi.TrailActionBody;
import cn.xiaoneng.uiapi.Ntalker;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.bitmap.BitmapCommonUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.http.client.HttpRequest;
import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.IndentOrderItem;
import com.xm.cxl.wheat.model.OrdersImage;
import com.xm.cxl.wheat.util.CacheDir;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class IndentFragment extends Fragment implements View.OnClickListener {


    private View rootView;

    ListView listView;
    OrderListAdapter orderAdapter;
    OrderThumbAdapter nestedAdapter;

    BitmapUtils imageLoader;
    BitmapDisplayConfig bitmapConfig;
    SharedPreferences prefs;
    TextView emptyView;
    TextView retryView;
    ProgressDialog loadingDialog;
    int actionResult = 0;
    TrailActionBody actionBody = null;
    PtrClassicFrameLayout refreshLayout;

    /**
     * Both lists are cleared together in loadOrders before each request.
     */
    List<IndentOrderItem> orders = new ArrayList<IndentOrderItem>();
    List<List<OrdersImage>> orderItems = new ArrayList<List<OrdersImage>>();

    public IndentFragment() {
        // Required empty public constructor
    }

    private void initViews() {
        int max = (int) Runtime.getRuntime().maxMemory();
        // One eighth of the heap ceiling is the bitmap memory cache: 256 MB of maxMemory gives 32
        // MB.
        int cacheSize = max / 8;
        CacheDir cacheDir = new CacheDir(getContext(),
                "picCache");
        imageLoader = new BitmapUtils(getContext(),
                cacheDir.getPath(), cacheSize);

        bitmapConfig = new BitmapDisplayConfig();

        // Images are capped at screen size and fade in from 10% to full opacity over 500 ms.
        bitmapConfig.setBitmapMaxSize(BitmapCommonUtils.getScreenSize(getContext()));
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(500);
        bitmapConfig.setAnimation(alphaAnimation);

        // prefs is assigned here, so initViews must run before loadOrders reads the token.
        prefs = getContext().getSharedPreferences("user",
                Context.MODE_PRIVATE);

        emptyView = (TextView) rootView.findViewById(R.id.indent_empty);
        retryView = (TextView) rootView.findViewById(R.id.indent_again);
        retryView.setOnClickListener(this);
        refreshLayout = (PtrClassicFrameLayout) rootView.findViewById(R.id.indent_ptr);

        listView = (ListView) rootView.findViewById(R.id.indent_lv);
        orderAdapter = new OrderListAdapter(IndentFragment.this);
        listView.setAdapter(orderAdapter);
        // The handler gets this fragment; loadOrders is package-private, so classes in this
        // package can call it.
        refreshLayout.setPtrHandler(new IndentRefreshHandler(IndentFragment.this));
    }

    /**
     * Empties both lists first, so no entries from an earlier load remain when the new reply
     * arrives.
     */
    final void loadOrders() {
        orders.clear();
        orderItems.clear();
        // The dialog is kept in a field rather than a local; each call shows a new one and
        // overwrites it.
        loadingDialog = ProgressDialog.show(getContext(), "", "请稍候...");
        HttpUtils utils = new HttpUtils();
        String token = prefs.getString("token", "");
        // page_size=100 asks for up to 100 orders at once, and no page number is sent; an empty
        // token is sent when none is saved.
        String url = "http://www.shop.example/app/index.php/default/user/order_list?token=" + token + "&page_size=100";

        utils.send(HttpRequest.HttpMethod.GET,
                url, new IndentListCallback(IndentFragment.this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retry reruns the full load, clearing the lists and showing the dialog again.
            case R.id.indent_again:
                loadOrders();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The cached view is reused, but orders are reloaded each time the view is requested
        // again.
        if (rootView != null) {
            loadOrders();
            return rootView;
        } else {
            rootView = inflater.inflate(R.layout.fragment_indent, container, false);

            initViews();
            loadOrders();

            // The trail action is sent only on the first view creation, not on cached returns.
            actionBody = new TrailActionBody();
            actionBody.ttl = "订单页";
            actionBody.url = "";
            actionResult = Ntalker.getInstance().startAction(actionBody);
            return rootView;
        }

    }


}
