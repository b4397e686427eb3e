/*
 * Builds the home screen. It sizes a slider, a category grid and promo images from the screen
 * width, binds four grids to adapters over package-visible lists, and fetches the page data with
 * one GET handled by HomeDataCallback. This fragment is passed to that callback and to every grid
 * and dialog listener, and its package-visible fields (the lists, imageLoader, bitmapConfig,
 * promoImages, loadingDialog, emptyLayout) are state they can reach. Clicks open search, start a
 * Ntalker chat, show a notice dialog, or repeat the load. The first view creation also sends a
 * trail action to Ntalker.
 */
package com.xm.cxl.wheat.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.coreapi.TrailActionBody;
import cn.xiaoneng.uiapi.Ntalker;

import com.daimajia.slider.library.SliderLayout;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.bitmap.BitmapCommonUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.http.client.HttpRequest;
import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.activity.SearchActivity;
import com.xm.cxl.wheat.adapter.CategoryAdapter;
import com.xm.cxl.wheat.adapter.HomeGoodsAdapter;
import com.xm.cxl.wheat.model.GridItemBean;
import com.xm.cxl.wheat.model.Category;
import com.xm.cxl.wheat.util.CacheDir;
import com.xm.cxl.wheat.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment implements View.OnClickListener {


    private ImageView searchView;
    private ImageView kefuView;
    private TextView locationView;
    private ImageView promoImage1;
    private ImageView promoImage2, bannerView3, bannerView4;
    private ImageView adView1, adView2;
    private MyGridView gridView1, gridView2, gridView3, gridView4;
    CategoryAdapter gridAdapter1;
    HomeGoodsAdapter gridAdapter2;
    HomeGoodsAdapter gridAdapter3;
    HomeGoodsAdapter gridAdapter4;
    SliderLayout sliderLayout;
    /**
     * Retry area: tapping retryView reruns loadHomeData.
     */
    LinearLayout emptyLayout;
    ProgressDialog loadingDialog;
    TextView retryView;


    private View rootView;

    /**
     * Setting id and waiting text passed to startChat.
     */
    String kefuId = "YOUR_NTALKER_SETTING_ID";
    String matchingText = "正在匹配中...";
    ChatParamsBody chatParams = null;
    int chatResult = 0;
    /**
     * Return code of startAction and the body sent with it.
     */
    int actionResult = 0;
    TrailActionBody actionBody = null;
    int loginResult = 0;

    private SharedPreferences prefs;
    /**
     * Backing lists for the grids: hotItems feeds gridView2, gridItems1 feeds gridView3,
     * gridItems2 feeds gridView4, and gridItems3 feeds the category grid gridView1.
     */
    List<GridItemBean> hotItems = new ArrayList<GridItemBean>();
    List<GridItemBean> gridItems1 = new ArrayList<GridItemBean>();
    List<GridItemBean> gridItems2 = new ArrayList<GridItemBean>();
    List<Category> gridItems3 = new ArrayList<Category>();

    List<ImageView> promoImages = null;
    BitmapUtils imageLoader;
    BitmapDisplayConfig bitmapConfig;

    public HomeFragment() {
        // Required empty public constructor
    }

    private void initViews() {
        int max = (int) Runtime.getRuntime().maxMemory();
        // One eighth of the heap ceiling becomes the bitmap memory cache; 256 MB of maxMemory
        // gives 32 MB.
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




        searchView = (ImageView) rootView.findViewById(R.id.home_search);
        kefuView = (ImageView) rootView.findViewById(R.id.home_kefu);
        searchView.setOnClickListener(this);
        kefuView.setOnClickListener(this);
        locationView = (TextView) rootView.findViewById(R.id.home_dingwei);
        locationView.setOnClickListener(this);


        emptyLayout = (LinearLayout) rootView.findViewById(R.id.home_empty);
        retryView = (TextView) rootView.findViewById(R.id.home_again);
        retryView.setOnClickListener(this);

        gridView1 = (MyGridView) rootView.findViewById(R.id.home_pd_gv);
        gridView2 = (MyGridView) rootView.findViewById(R.id.hcx_gv);
        gridView3 = (MyGridView) rootView.findViewById(R.id.gv1);
        gridView4 = (MyGridView) rootView.findViewById(R.id.gv2);

        // Each adapter is constructed with its own list field, so the pairing here fixes which
        // list shows in which grid.
        gridAdapter1 = new CategoryAdapter(getContext(), gridItems3);
        gridAdapter2 = new HomeGoodsAdapter(getContext(), hotItems);
        gridAdapter3 = new HomeGoodsAdapter(getContext(), gridItems1);
        gridAdapter4 = new HomeGoodsAdapter(getContext(), gridItems2);

        gridView1.setAdapter(gridAdapter1);
        gridView2.setAdapter(gridAdapter2);
        gridView3.setAdapter(gridAdapter3);
        gridView4.setAdapter(gridAdapter4);

        // Each grid has its own listener class, and each listener receives this fragment.
        gridView1.setOnItemClickListener(new CategoryItemClickListener(HomeFragment.this));
        gridView2.setOnItemClickListener(new HomeDetailsItemClickListener(HomeFragment.this));
        gridView3.setOnItemClickListener(new HomeSecondDetailsItemClickListener(HomeFragment.this));
        gridView4.setOnItemClickListener(new HomeThirdDetailsItemClickListener(HomeFragment.this));

        sliderLayout = (SliderLayout) rootView.findViewById(R.id.home_silder1);

        promoImage1 = (ImageView) rootView.findViewById(R.id.qianggou_img);
        bannerView3 = (ImageView) rootView.findViewById(R.id.youhui_img1);
        bannerView4 = (ImageView) rootView.findViewById(R.id.youhui_img2);
        promoImage2 = (ImageView) rootView.findViewById(R.id.youhui_img3);

        adView1 = (ImageView) rootView.findViewById(R.id.guanggao_img);
        adView2 = (ImageView) rootView.findViewById(R.id.guanggao_img2);

        // The order of the adds sets each view's index in promoImages: promoImage1 is 0,
        // bannerView3 1, bannerView4 2, promoImage2 3, adView1 4, adView2 5.
        promoImages = new ArrayList<ImageView>();
        promoImages.add(promoImage1);
        promoImages.add(bannerView3);
        promoImages.add(bannerView4);
        promoImages.add(promoImage2);
        promoImages.add(adView1);
        promoImages.add(adView2);


        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Display width in pixels; each height below divides before it multiplies, so integer
        // truncation happens first.
        int width = wm.getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams lp = sliderLayout.getLayoutParams();
        lp.width = width;
        // Slider height is about 4/7 of the width: 1080 px wide gives 1080 / 7 = 154, times 4 =
        // 616.
        lp.height = width / 7 * 4;
        sliderLayout.setLayoutParams(lp);
        ViewGroup.LayoutParams lp3 = gridView1.getLayoutParams();
        lp3.width = width;
        // The category grid and, below, the first promo image are half the width: 1080 gives 540.
        lp3.height = width / 2;
        gridView1.setLayoutParams(lp3);
        ViewGroup.LayoutParams lp4 = promoImage1.getLayoutParams();
        lp4.width = width;
        lp4.height = width / 2;
        promoImage1.setLayoutParams(lp4);
        ViewGroup.LayoutParams lp5 = adView1.getLayoutParams();
        lp5.width = width;
        // Both ad images use 3/8 of the width: 1080 / 8 = 135, times 3 = 405.
        lp5.height = width / 8 * 3;
        adView1.setLayoutParams(lp5);
        ViewGroup.LayoutParams lp6 = adView2.getLayoutParams();
        lp6.width = width;
        lp6.height = width / 8 * 3;
        adView2.setLayoutParams(lp6);
    }


    private void loadHomeData() {
        // The dialog is stored in a package-visible field rather than a local; each retry shows a
        // new one and overwrites the field.
        loadingDialog = ProgressDialog.show(getContext(), "", "请稍候");

        HttpUtils utils = new HttpUtils();
        // The home request carries no token or user data.
        String url = "http://app.shop.example/index.php?m=default&c=index&a=index";
        utils.send(HttpRequest.HttpMethod.GET,
                url, new HomeDataCallback(HomeFragment.this));
    }


    private void showNotServedDialog() {
        // The positive button's listener receives this fragment; the dialog uses the fragment's
        // context.
        new AlertDialog.Builder(getContext()).setMessage("暂时只配送昆明地区，请谅解").setPositiveButton("确定", new HomeDialogClickListener(HomeFragment.this)).show();
    }

    private void startKefuChat() {
        String savedToken = prefs.getString("token", "");
        if (!savedToken.equals("")) {
            String savedUserId = prefs.getString("userid", "");
            String savedUserName = prefs.getString("username", "");
            // With a token saved, user_rank must parse as an integer, or parseInt throws
            // NumberFormatException.
            int saveduserLevel = Integer.parseInt(prefs.getString("user_rank", ""));
            loginResult = Ntalker.getInstance().login(savedUserId, savedUserName, saveduserLevel);
        } else if (savedToken.equals("")) {
            // No saved token: anonymous login with empty id and name and level 0.
            loginResult = Ntalker.getInstance().login("", "", 0);
        }


        chatParams = new ChatParamsBody();
        // Same chat setup as the order screens, but with this page's title.
        chatParams.startPageTitle = "首页";
        chatParams.startPageUrl = "";
        chatParams.matchstr = "";
        chatParams.erpParam = "";
        chatResult = Ntalker.getInstance().startChat(getContext(), kefuId, matchingText, null, null, chatParams);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                // Called right after startActivity, the zero arguments turn off the transition
                // animation.
                getActivity().overridePendingTransition(0, 0);
                break;
            case R.id.home_kefu:
                startKefuChat();
                break;
            case R.id.home_dingwei:
                showNotServedDialog();
                break;
            case R.id.home_again:
                // Retry reruns the whole home request, including a new loading dialog.
                loadHomeData();
                break;
            default:
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Later calls reuse the cached view, so the request and trail action happen once per
        // instance.
        if (rootView != null) {
            return rootView;
        } else {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
            // prefs is assigned here, not in initViews, and must be set before any click reaches
            // startKefuChat.
            prefs = getContext().getSharedPreferences("user",
                    Context.MODE_PRIVATE);
            // initViews runs first so the grids and adapters are bound before the request goes
            // out.
            initViews();
            loadHomeData();
            // Reports a visit to this page to Ntalker; cached returns above skip it.
            actionBody = new TrailActionBody();
            actionBody.ttl = "首页";
            actionBody.url = "";
            actionResult = Ntalker.getInstance().startAction(actionBody);
            return rootView;
        }
    }

}
