/*
 * Shows an order's status list and offers a chat. On first view creation it binds a ListView to
 * OrderStatusAdapter, then sends a GET for the status of the order named in the fragment's
 * arguments, handled by OrderStatusCallback; both receive this fragment and can reach its
 * package-visible items list. initViews assigns prefs, so it must run before loadOrderStatus or a
 * click reads the token. Tapping kefuView logs in to Ntalker with saved user data, or anonymously,
 * and starts a chat.
 */
package com.xm.cxl.wheat.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.OrderItem;

import java.util.ArrayList;
import java.util.List;

public class DdztFragment extends Fragment implements View.OnClickListener {


    private TextView kefuView;
    TextView statusView;

    /**
     * Setting id and waiting text passed to startChat on every chat start.
     */
    String kefuId = "YOUR_NTALKER_SETTING_ID";
    String matchingText = "正在匹配中...";
    ChatParamsBody chatParams = null;
    /**
     * Return codes of the last Ntalker startChat and login calls.
     */
    int chatResult = 0;
    int loginResult = 0;
    SharedPreferences prefs;


    /**
     * Inflated once and reused, so setup and the status request run only for the first view of
     * this instance.
     */
    private View rootView = null;


    private ListView listView;
    /**
     * Package-visible list that this fragment's adapter and callback can both reach.
     */
    List<OrderItem> items = new ArrayList<OrderItem>();

    OrderStatusAdapter orderAdapter;

    public DdztFragment() {
        // Required empty public constructor
    }


    private void initViews() {

        prefs = getContext().getSharedPreferences("user",
                Context.MODE_PRIVATE);

        kefuView = (TextView) rootView.findViewById(R.id.ddzt_kefu);
        statusView = (TextView) rootView.findViewById(R.id.ddzt_status);
        kefuView.setOnClickListener(this);
        listView = (ListView) rootView.findViewById(R.id.ddzt_lv);
        // The adapter receives this fragment instead of a Context.
        orderAdapter = new OrderStatusAdapter(this);
        listView.setAdapter(orderAdapter);
    }

    private void loadOrderStatus() {
        Bundle bundle = getArguments();
        // The fragment needs an arguments Bundle with "orders_id"; without one getArguments() is
        // null and this line throws.
        String orderId = bundle.getString("orders_id");

        HttpUtils utils = new HttpUtils();
        String token = prefs.getString("token", "");
        // With no saved token the token parameter is sent empty.
        String url = "http://www.shop.example/app/index.php/default/user/order_status?token=" + token + "&order_id=" + orderId;
        // Asynchronous: the method returns at once and OrderStatusCallback handles the response.
        utils.send(HttpRequest.HttpMethod.GET,
                url, new OrderStatusCallback(DdztFragment.this));
    }
    private void startKefuChat(){

        String savedToken = prefs.getString("token", "");
        if (!savedToken.equals("")) {
            String savedUserId = prefs.getString("userid", "");
            String savedUserName = prefs.getString("username", "");
            // A saved token requires user_rank to be an integer string, otherwise parseInt throws
            // NumberFormatException.
            int saveduserLevel = Integer.parseInt(prefs.getString("user_rank", ""));
            loginResult = Ntalker.getInstance().login(savedUserId, savedUserName, saveduserLevel);
        } else if (savedToken.equals("")) {
            // Anonymous login with empty id, empty name and level 0.
            loginResult = Ntalker.getInstance().login("", "", 0);
        }


        chatParams = new ChatParamsBody();
        chatParams.startPageTitle = "订单详情页";
        chatParams.startPageUrl = "";
        chatParams.matchstr = "";
        chatParams.erpParam = "";
        chatResult = Ntalker.getInstance().startChat(getContext(), kefuId, matchingText, null, null, chatParams);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only ddzt_kefu is handled; any other id does nothing.
            case R.id.ddzt_kefu:
                startKefuChat();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Later calls return the cached view without reloading.
        if (rootView != null) {
            return rootView;
        } else {
            rootView = inflater.inflate(R.layout.fragment_ddzt, container, false);
            initViews();
            loadOrderStatus();
            return rootView;
        }
    }




}
