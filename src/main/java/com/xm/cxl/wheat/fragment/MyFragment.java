/*
 * Builds the personal-center tab. It inflates one layout, fills a three-group expandable menu, and
 * wires the order-status, partner, setting, chat and withdraw views to activities. It also
 * requests the user's profile with the stored token. The profile request is sent on every
 * onCreateView, including when the cached rootView is reused, and MyInfoCallback, which receives
 * this fragment, handles the response. A local receiver for the "broadcast_myInfo" action is
 * created in onActivityCreated and removed in onDestroy. userPrefs is assigned only in initViews,
 * so loadMyInfo and startKefuChat need initViews to have run first.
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
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.coreapi.TrailActionBody;
import cn.xiaoneng.uiapi.Ntalker;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.activity.AmendActivity;
import com.xm.cxl.wheat.activity.BalanceActivity;
import com.xm.cxl.wheat.activity.BrokerageActivity;
import com.xm.cxl.wheat.activity.CouponActivity;
import com.xm.cxl.wheat.activity.DepositActivity;
import com.xm.cxl.wheat.activity.MyOrdersActivity;
import com.xm.cxl.wheat.activity.MySettingsActivity;
import com.xm.cxl.wheat.activity.NOEvaluateActivity;
import com.xm.cxl.wheat.activity.NOPayActivity;
import com.xm.cxl.wheat.activity.NOShipmentsActivity;
import com.xm.cxl.wheat.activity.NOTakegoodsActivity;
import com.xm.cxl.wheat.activity.PartnerActivity;
import com.xm.cxl.wheat.activity.PartnerRecordActivity;
import com.xm.cxl.wheat.activity.RefundActivity;
import com.xm.cxl.wheat.activity.TotalAddressActivity;
import com.xm.cxl.wheat.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的
 */
public class MyFragment extends Fragment implements OnClickListener, ExpandableListView.OnChildClickListener {

    /**
     * Inflated once and then kept; when it is not null, onCreateView skips inflation, view lookup
     * and the Ntalker action.
     */
    private View rootView;
    /**
     * Preferences file named "user", read for token, userid, username and user_rank; it is null
     * until initViews runs.
     */
    private SharedPreferences userPrefs;
    LinearLayout noResultLayout;
    private RelativeLayout payLayout;    // 未付款
    private RelativeLayout shipLayout;   // 未发货
    private RelativeLayout receiveLayout;    // 未收货
    private RelativeLayout evaluateLayout;   // 未评价
    private RelativeLayout couponLayout;     // 优惠券
    ImageView partnerIcon;     // 合伙人小图标
    LinearLayout partnerLayout;    // 合伙人布局
    private RelativeLayout partnerEntry;      // 合伙人入口布局
    private RelativeLayout partnerApplyLayout; // 合伙人布局
    private RelativeLayout brokerageLayout;     // 佣金布局
    private RelativeLayout partnerRecordLayout;      // 合伙人记录布局
    private ImageView settingIcon;   // 设置小图标
    private ImageView kefuIcon;    // 客服小图标
    private TextView withdrawView;    // 提现
    private TextView seeAddressView;
    CircleImageView avatarView;
    TextView userNameView;
    TextView rankNameView;
    TextView moneyView;
    TextView pointsView;
    TextView pendingPayCount;
    TextView pendingShipCount;
    TextView pendingCommentCount;
    TextView pendingReceiveCount;
    TextView peopleCount;
    TextView totalOrdersCount;
    TextView bonusCount;
    /**
     * Setting id passed to Ntalker startChat together with matchingText.
     */
    String kefuId = "YOUR_NTALKER_SETTING_ID";
    String matchingText = "正在匹配中...";
    /**
     * Rebuilt on every startKefuChat call; the int fields below keep the return values of Ntalker
     * login, startChat and startAction.
     */
    ChatParamsBody chatParams = null;
    int chatSessionId = 0;
    int loginResult = 0;
    int actionId = 0;
    TrailActionBody trailBody = null;
    /**
     * Listens for the "broadcast_myInfo" action; it is replaced in onActivityCreated and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver myInfoReceiver;
    int state = 0;

    // 一级标题
    List<String> groupTitles = null;
    // 二级标题
    Map<String, List<String>> childTitles = null;
    // 可折叠的列表控件
    private ExpandableListView menuList = null;

    /**
     * On reuse, the cached view is returned after only a fresh profile request, so the menu,
     * listeners and Ntalker action are set up once per view instance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView != null) {
            loadMyInfo();
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_my, container, false);
        // Runs before initViews, which creates the menu adapter with this fragment, so groupTitles
        // and childTitles are already filled at that point.
        initMenuData();
        initViews();
        // Must follow initViews, which assigns userPrefs; called earlier, userPrefs would still be
        // null.
        loadMyInfo();

        // Reports a visit to a page titled 个人中心 with an empty url to Ntalker; the returned id is
        // kept in actionId.
        trailBody = new TrailActionBody();
        trailBody.ttl = "个人中心";
        trailBody.url = "";
        actionId = Ntalker.getInstance().startAction(trailBody);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated, so the local broadcast manager no
        // longer holds this fragment's receiver once the fragment is destroyed.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myInfoReceiver);
    }

    /**
     * 获取我的页面
     */
    final void loadMyInfo() {

        // An empty string is the default when no token is stored, and it is still sent as an empty
        // query value.
        String token = userPrefs.getString("token", "");
        HttpUtils httpUtils = new HttpUtils();
        String url = "http://www.mall.example/app/index.php/default/user/index?token=" + token;

        // Asynchronous: MyInfoCallback handles the result, so this method returns before any
        // profile data is shown.
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new MyInfoCallback(this));
    }

    private void initViews() {
        // Assigned first in initViews so that loadMyInfo, called right after initViews, can read
        // the token.
        userPrefs = getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
        noResultLayout = (LinearLayout) rootView.findViewById(R.id.my_notresult);
        menuList = (ExpandableListView) rootView.findViewById(R.id.my_expandableListView);
        menuList.setAdapter(new MyExpandableListAdapter(this));

        payLayout = (RelativeLayout) rootView.findViewById(R.id.my_nopay);
        receiveLayout = (RelativeLayout) rootView.findViewById(R.id.my_noshouhuo);
        shipLayout = (RelativeLayout) rootView.findViewById(R.id.my_nofahuo);
        evaluateLayout = (RelativeLayout) rootView.findViewById(R.id.my_nopingjia);
        payLayout.setOnClickListener(this);
        receiveLayout.setOnClickListener(this);
        shipLayout.setOnClickListener(this);
        evaluateLayout.setOnClickListener(this);
        menuList.setOnChildClickListener(this);

        partnerIcon = (ImageView) rootView.findViewById(R.id.my_tg_icon);
        partnerLayout = (LinearLayout) rootView.findViewById(R.id.my_tg);
        partnerEntry = (RelativeLayout) rootView.findViewById(R.id.my_tg_rl);
        // The partner header toggles through its own listener rather than onClick, so my_tg_rl has
        // no case in onClick.
        partnerEntry.setOnClickListener(new MyGroupToggleClickListener(this));
        partnerApplyLayout = (RelativeLayout) rootView.findViewById(R.id.my_tg1);
        brokerageLayout = (RelativeLayout) rootView.findViewById(R.id.my_tg3);
        partnerRecordLayout = (RelativeLayout) rootView.findViewById(R.id.my_tg4);
        couponLayout = (RelativeLayout) rootView.findViewById(R.id.my_tg5);
        partnerApplyLayout.setOnClickListener(this);
        brokerageLayout.setOnClickListener(this);
        partnerRecordLayout.setOnClickListener(this);
        couponLayout.setOnClickListener(this);

        settingIcon = (ImageView) rootView.findViewById(R.id.my_setting);
        settingIcon.setOnClickListener(this);
        kefuIcon = (ImageView) rootView.findViewById(R.id.my_kefu);
        kefuIcon.setOnClickListener(this);

        avatarView = (CircleImageView) rootView.findViewById(R.id.my_avatar);
        userNameView = (TextView) rootView.findViewById(R.id.my_name);
        rankNameView = (TextView) rootView.findViewById(R.id.my_rank_name);
        moneyView = (TextView) rootView.findViewById(R.id.my_user_money);
        pointsView = (TextView) rootView.findViewById(R.id.my_user_points);
        seeAddressView = (TextView) rootView.findViewById(R.id.my_seeaddress);
        seeAddressView.setOnClickListener(this);
        withdrawView = (TextView) rootView.findViewById(R.id.my_tixian);
        withdrawView.setOnClickListener(this);

        pendingPayCount = (TextView) rootView.findViewById(R.id.my_not_pays);
        pendingShipCount = (TextView) rootView.findViewById(R.id.my_not_fahuos);
        pendingCommentCount = (TextView) rootView.findViewById(R.id.my_not_comment);
        pendingReceiveCount = (TextView) rootView.findViewById(R.id.my_not_shouhuos);

        peopleCount = (TextView) rootView.findViewById(R.id.my_people_count);
        totalOrdersCount = (TextView) rootView.findViewById(R.id.my_total_orders_count);
        bonusCount = (TextView) rootView.findViewById(R.id.my_bonus_count);
    }


    private void initMenuData() {
        // The order here fixes the groupPosition values onChildClick switches on: 0 is 订单中心, 1 is
        // 账户中心 and 2 is 会员中心.
        groupTitles = new ArrayList<String>();
        groupTitles.add("订单中心");
        groupTitles.add("账户中心");
        groupTitles.add("会员中心");

        // Children are looked up by group title, so each key must equal a groupTitles entry; list
        // order fixes childPosition, for example child 1 of 账户中心 is 修改密码.
        childTitles = new HashMap<String, List<String>>();
        List<String> order = new ArrayList<String>();
        order.add("我的订单");
        order.add("收货地址");
        order.add("退款订单");
        order.add("物流跟踪");
        childTitles.put("订单中心", order);
        List<String> count = new ArrayList<String>();
        count.add("账户余额");
        count.add("修改密码");
        childTitles.put("账户中心", count);
        List<String> member = new ArrayList<String>();
        member.add("我的优惠券");
        childTitles.put("会员中心", member);
    }

    private void startKefuChat() {
        // A non-empty token counts as logged in; the user's id, name and rank are then sent to
        // Ntalker.
        String token = userPrefs.getString("token", "");
        if (!token.equals("")) {
            String userId = userPrefs.getString("userid", "");
            String userName = userPrefs.getString("username", "");
            String userRank = userPrefs.getString("user_rank", "");
            // user_rank must hold a decimal integer; an empty or non-numeric value makes parseInt
            // throw NumberFormatException before login runs.
            int imLevel = Integer.parseInt(userRank);
            loginResult = Ntalker.getInstance().login(userId, userName, imLevel);
        } else if (token.equals("")) {
            // Without a token, the Ntalker login uses an empty id and name and level 0.
            loginResult = Ntalker.getInstance().login("", "", 0);
        }
        // A fresh ChatParamsBody per call carries the page title 个人中心 and empty url, match and erp
        // fields.
        chatParams = new ChatParamsBody();
        chatParams.startPageTitle = "个人中心";
        chatParams.startPageUrl = "";
        chatParams.matchstr = "";
        chatParams.erpParam = "";
        //启动聊天窗口
        chatSessionId = Ntalker.getInstance().startChat(getContext(), kefuId, matchingText, null, null, chatParams);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 注册广播接收器
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("broadcast_myInfo");
        // Dropping the previous receiver before making a new one stops repeated onActivityCreated
        // calls from leaving several receivers registered for the same action.
        localBroadcastManager.unregisterReceiver(myInfoReceiver);
        myInfoReceiver = new MyFragmentReceiver(this);
        localBroadcastManager.registerReceiver(myInfoReceiver, myIntentFilter);
    }

    /**
     * Positions follow the menu built in initMenuData; for example, groupPosition 0 with
     * childPosition 3 (物流跟踪) opens NOTakegoodsActivity. Returning true reports every child click
     * as handled, including positions that have no case.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

        switch (groupPosition) {
            // 订单中心
            case 0:
                switch (childPosition) {
                    case 0:
                        startActivity(new Intent(getActivity(), MyOrdersActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(getActivity(), TotalAddressActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), RefundActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), NOTakegoodsActivity.class));
                        break;
                    default:
                        break;
                }
                break;
            // 账户中心
            case 1:
                switch (childPosition) {
                    case 0:
                        startActivity(new Intent(getActivity(), BalanceActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(getActivity(), AmendActivity.class));
                        break;
                    default:
                        break;
                }
                break;
            // 会员中心
            case 2:
                switch (childPosition) {
                    case 0:
                        startActivity(new Intent(getActivity(), CouponActivity.class));
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Dispatches on the clicked view's id. Each case starts one activity, except my_kefu, which
     * opens the Ntalker chat; my_noshouhuo and my_seeaddress both lead to NOTakegoodsActivity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_setting:
                startActivity(new Intent(getActivity(), MySettingsActivity.class));
                break;
            case R.id.my_kefu:
                startKefuChat();
                break;

            case R.id.my_tg1:
                startActivity(new Intent(getActivity(), PartnerActivity.class));
                break;
            case R.id.my_tg3:
                startActivity(new Intent(getActivity(), BrokerageActivity.class));
                break;
            case R.id.my_tg4:
                startActivity(new Intent(getActivity(), PartnerRecordActivity.class));
                break;
            case R.id.my_tg5:
                startActivity(new Intent(getActivity(), CouponActivity.class));
                break;

            case R.id.my_nopay:
                startActivity(new Intent(getActivity(), NOPayActivity.class));
                break;
            case R.id.my_nofahuo:
                startActivity(new Intent(getActivity(), NOShipmentsActivity.class));
                break;
            case R.id.my_nopingjia:
                startActivity(new Intent(getActivity(), NOEvaluateActivity.class));
                break;
            case R.id.my_noshouhuo:
                startActivity(new Intent(getActivity(), NOTakegoodsActivity.class));
                break;

            case R.id.my_tixian:
                startActivity(new Intent(getActivity(), DepositActivity.class));
                break;

            case R.id.my_seeaddress:
                startActivity(new Intent(getActivity(), NOTakegoodsActivity.class));
                break;

            default:
                break;
        }
    }
}
