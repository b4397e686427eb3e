/*
 * Category screen, opened with cat_id and cat_name in its extras, that shows a sub-category list
 * and a goods list. onCreate sets up the views and the image loader, sends an asynchronous request
 * for sub-categories, then attaches both adapters. The adapters receive this activity, and the
 * request callbacks fill the shared categories and goods lists. Three filter buttons each clear
 * goods and refetch from the same endpoint with type best, new or hot, adding the stored login
 * token when there is one. Header buttons go back, open search, start a customer-service chat, or
 * return to MainActivity with a broadcast.
 */
package com.xm.cxl.wheat.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.bitmap.BitmapCommonUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.Category;
import com.xm.cxl.wheat.model.GoodsItem;
import com.xm.cxl.wheat.util.CacheDir;
import com.xm.cxl.wheat.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class ThirdActivity extends FragmentActivity implements View.OnClickListener{

	/**
	 * This field and the other non-private fields are package-private, so the listener, adapter
	 * and callback classes in this package that receive this activity can reach them.
	 */
	ScrollView thirdScrollView;
	
	private ImageView backButton;
	private ImageView serviceButton;
	private ImageView searchButton;
	private RelativeLayout defaultLayout;
	private RelativeLayout salesVolumeLayout;
	private RelativeLayout priceLayout;
	private TextView defaultText;
	private TextView salesVolumeText;
	private TextView priceText;
	private TextView titleText;
	TextView shopCountText;
	private RelativeLayout shopIconLayout;
	
	SharedPreferences preferences;
	
	CategoryAdapter categoryAdapter;
	GoodsListAdapter goodsAdapter;
	/**
	 * Built in initViews with a disk cache under "picCache" and a memory cache sized from the heap
	 * limit, then shared through this field.
	 */
	BitmapUtils imageLoader;
	BitmapDisplayConfig displayConfig;
	/**
	 * Each load method replaces this with a newly shown dialog just before sending, so the current
	 * dialog is always found here.
	 */
	ProgressDialog progressDialog;
	
	
	private MyListView categoryListView;
	private ListView goodsListView;
	
	/**
	 * Cleared by loadCategories before its request is sent.
	 */
	List<Category> categories = new ArrayList<Category>();
	/**
	 * Every goods load clears this list before its request, so a new filter's results do not
	 * append to the previous filter's.
	 */
	List<GoodsItem> goods = new ArrayList<GoodsItem>();
	
	int currentTab;
	
	//小能
	String chatId = "YOUR_SETTING_ID";
	String matchingText = "正在匹配中...";
	
	/**
	 * Holds the parameters of the last chat started; it stays null until the service button is
	 * tapped.
	 */
	ChatParamsBody chatParams = null;
	/**
	 * Return codes of the last chat startChat and login calls, 0 until a chat is first started.
	 */
	int chatStartResult = 0;
	int loginResult = 0;
	
	/**
	 * Reads cat_id from the launch extras, so the activity must be started with them, then
	 * requests all sub-categories of that id. CategoryCallback handles the reply asynchronously.
	 */
	private void loadCategories() {
		categories.clear();
		Bundle bundle = getIntent().getExtras();
		final String cat_id = bundle.getString("cat_id");
		HttpUtils httpUtil = new HttpUtils();
		String url = "http://api.greenmarket.example/index.php?m=default&c=category&a=all&id=" + cat_id;
		httpUtil.send(HttpMethod.GET, url, new CategoryCallback(this));
	}
	
	/**
	 * Must run first in onCreate, because it sets preferences and the views that the load methods
	 * and onClick use.
	 */
	private void initViews() {
		preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
		//获得分类名称
		Bundle bundle = getIntent().getExtras();
		String cat_name = bundle.getString("cat_name");
		
		titleText = (TextView) findViewById(R.id.third_title);
		titleText.setText(cat_name);
		thirdScrollView = (ScrollView) findViewById(R.id.third_scroll);
		backButton = (ImageView) findViewById(R.id.third_back);
		backButton.setOnClickListener(this);
		serviceButton = (ImageView) findViewById(R.id.third_kefu);
		serviceButton.setOnClickListener(this);
		searchButton = (ImageView) findViewById(R.id.third_search);
		searchButton.setOnClickListener(this);
		defaultLayout = (RelativeLayout) findViewById(R.id.btn_default);
		salesVolumeLayout = (RelativeLayout) findViewById(R.id.btn_salse_volume);
		priceLayout = (RelativeLayout) findViewById(R.id.btn_price);
		defaultText = (TextView) findViewById(R.id.tv_default);
		salesVolumeText = (TextView) findViewById(R.id.tv_salse_volume);
		priceText = (TextView) findViewById(R.id.tv_price);
		shopIconLayout = (RelativeLayout) findViewById(R.id.third_shopicon);
		shopCountText = (TextView) findViewById(R.id.third_shopcount);
		shopIconLayout.setOnClickListener(this);
		
		//设置图片缓存
		int memoryCacheSize = (int) Runtime.getRuntime().maxMemory() / 8; // 取1/8最大内存作为最大缓存
		CacheDir cacheDir = new CacheDir(ThirdActivity.this, "picCache");
		imageLoader = new BitmapUtils(ThirdActivity.this, cacheDir.getPath(), memoryCacheSize);
		
		// Bitmaps are capped at the screen size and fade in from 10% to full opacity over 500 ms.
		displayConfig = new BitmapDisplayConfig();
		displayConfig.setBitmapMaxSize(BitmapCommonUtils.getScreenSize(this));
		AlphaAnimation animation = new AlphaAnimation(0.1f, 1.0f);
		animation.setDuration(500);
		displayConfig.setAnimation(animation);
	}
	
	private void initCategoryList() {
		
		categoryListView = (MyListView) findViewById(R.id.third_cate);
		categoryAdapter = new CategoryAdapter(ThirdActivity.this);
		categoryListView.setAdapter(categoryAdapter);
		// Taps on a sub-category are handled by CategoryItemClickListener, which is given this
		// activity.
		categoryListView.setOnItemClickListener(new CategoryItemClickListener(this));
	}
	
	/**
	 * Resets all three filter labels to the plain font colour and fetches up to 100 goods with no
	 * type. It then binds the filter buttons to this cat_id: default loads best, sales volume
	 * loads new, and price loads hot. No other method in this class sets those listeners, so the
	 * buttons respond only after this has run once.
	 */
	final void loadDefaultGoods(String cat_id) {
		goods.clear();
		Resources resource = getResources();
		int fontColor = resource.getColor(R.color.font);
		defaultText.setTextColor(fontColor);
		salesVolumeText.setTextColor(fontColor);
		priceText.setTextColor(fontColor);
		
		progressDialog = ProgressDialog.show(ThirdActivity.this, "", "请稍候...");
        HttpUtils httpUtil = new HttpUtils();
        String url = "";
        String token = preferences.getString("token", "");
        // An empty token means no stored login, and the URL then omits the token parameter. The
        // else-if is the exact complement, so url is always set before sending.
        if (token.equals("")) {
            url = "http://api.greenmarket.example/index.php?m=default&c=category&a=index&id=" + cat_id + "&p_size=100";
        } else if (!token.equals("")) {
            url = "http://api.greenmarket.example/index.php?m=default&c=category&a=index&id=" + cat_id + "&p_size=100&token=" + token;
        }
		httpUtil.send(HttpMethod.GET, url, new DefaultGoodsListCallback(this));
		
		defaultLayout.setOnClickListener(new BestGoodsClickListener(this, cat_id));
		salesVolumeLayout.setOnClickListener(new NewGoodsClickListener(this, cat_id));
		priceLayout.setOnClickListener(new HotGoodsClickListener(this, cat_id));
	}
	
	/**
	 * Same request as loadDefaultGoods with type=hot added, and only the price label turns green.
	 * The filter listeners stay as loadDefaultGoods bound them.
	 */
	final void loadHotGoods(String cat_id) {
		goods.clear();
		Resources resource = getResources();
		int fontColor = resource.getColor(R.color.font);
		int greenColor = resource.getColor(R.color.green);
		defaultText.setTextColor(fontColor);
		salesVolumeText.setTextColor(fontColor);
		priceText.setTextColor(greenColor);
		
		progressDialog = ProgressDialog.show(ThirdActivity.this, "", "请稍候...");
	    HttpUtils httpUtil = new HttpUtils();
	    String url = "";
	    String token = preferences.getString("token", "");
	    if (token.equals("")) {
	    	url = "http://api.greenmarket.example/index.php?m=default&c=category&a=index&id=" + cat_id
                 + "&p_size=100&type=hot";
	    } else if (!token.equals("")) {
	    	url = "http://api.greenmarket.example/index.php?m=default&c=category&a=index&id=" + cat_id
					+ "&p_size=100&type=hot&token=" + token;
	    }
		httpUtil.send(HttpMethod.GET, url, new HotGoodsListCallback(this));
	}
	
	/**
	 * Same request with type=new; only the sales-volume label turns green.
	 */
	final void loadNewGoods(String cat_id) {
		goods.clear();
		Resources resource = getResources();
		int fontColor = resource.getColor(R.color.font);
		int greenColor = resource.getColor(R.color.green);
		defaultText.setTextColor(fontColor);
		salesVolumeText.setTextColor(greenColor);
		priceText.setTextColor(fontColor);
		progressDialog = ProgressDialog.show(ThirdActivity.this, "", "请稍候...");
	    HttpUtils httpUtil = new HttpUtils();
	    String url = "";
	    String token = preferences.getString("token", "");
	    if (token.equals("")) {
	    	url = "http://api.greenmarket.example/index.php?m=default&c=category&a=index&id=" + cat_id
	                + "&p_size=100&type=new";
	    } else     if (!token.equals("")) {
	    	url = "http://api.greenmarket.example/index.php?m=default&c=category&a=index&id=" + cat_id
					+ "&p_size=100&type=new&token=" + token;
	    }
		httpUtil.send(HttpMethod.GET, url, new NewGoodsListCallback(this));
	}
	
	/**
	 * Same request with type=best; only the default label turns green.
	 */
	final void loadBestGoods(String cat_id) {
		goods.clear();
		Resources resource = getResources();
		int fontColor = resource.getColor(R.color.font);
		int greenColor = resource.getColor(R.color.green);
		defaultText.setTextColor(greenColor);
		salesVolumeText.setTextColor(fontColor);
		priceText.setTextColor(fontColor);
		
		progressDialog = ProgressDialog.show(ThirdActivity.this, "", "请稍候...");
        HttpUtils httpUtil = new HttpUtils();
        String url = "";
        String token = preferences.getString("token", "");
        if (token.equals("")) {
        	url = "http://api.greenmarket.example/index.php?m=default&c=category&a=index&id=" + cat_id
                + "&p_size=100&type=best";
        } else if (!token.equals("")) {
        	url = "http://api.greenmarket.example/index.php?m=default&c=category&a=index&id=" + cat_id
					+ "&p_size=100&type=best&token=" + token;
        }
		httpUtil.send(HttpMethod.GET, url, new BestGoodsListCallback(this));
	}
	
	/**
	 * Built with this activity, which holds the goods list that the goods callbacks fill.
	 */
	private void initGoodsList() {
		goodsListView = (ListView) findViewById(R.id.third_goods_list);
		goodsAdapter = new GoodsListAdapter(ThirdActivity.this);
		goodsListView.setAdapter(goodsAdapter);
	}
	
	/**
	 * With a stored token, logs in to the chat service using the saved user id, name and rank.
	 * Without one, it logs in with empty values and rank 0. Either way it then starts a chat with
	 * chatId, the matching text and these page parameters.
	 */
	private void startServiceChat() {
		String token = preferences.getString("token", "");
		if (!token.equals("")) {
			String kfXNID = preferences.getString("userid", "");
			String kfuid = preferences.getString("username", "");
			// user_rank is saved as text by LoginCallback and must parse as an integer here.
			int kfGrade = Integer.parseInt(preferences.getString("user_rank", ""));
			loginResult = Ntalker.getInstance().login(kfXNID, kfuid, kfGrade);
		} else if (token.equals("")) {
			loginResult = Ntalker.getInstance().login("", "", 0);
		}
		chatParams = new ChatParamsBody();
		chatParams.startPageTitle = "三级页面";
		chatParams.startPageUrl= "";
		chatParams.matchstr = "";
		// json格式串
		chatParams.erpParam = "";
	
		chatStartResult = Ntalker.getInstance().startChat(getApplicationContext(), chatId, matchingText,
				null, null, chatParams);
	}
	
	/**
	 * Starts MainActivity, then sends the "broadcast_filter" broadcast with extra "from_third",
	 * the value MainBroadcastReceiver turns into fromThird = true. Then it finishes this screen.
	 */
	private void goToMainWithBroadcast() {
		Intent toMainIntent = new Intent(this, MainActivity.class);
		startActivity(toMainIntent);
		Intent exitIntent = new Intent();
		exitIntent.setAction("broadcast_filter");
		exitIntent.putExtra("broadcast_intent", "from_third");
		// This is a system-wide sendBroadcast, not the LocalBroadcastManager that LoginCallback
		// uses, so it reaches receivers registered through registerReceiver.
		sendBroadcast(exitIntent);
		this.finish();
		// Called after finish() so that closing this screen plays no animation.
		overridePendingTransition(0, 0);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.third_back:
			this.finish();
			break;
		case R.id.third_kefu:
			startServiceChat();
			break;
		case R.id.third_search:
			Intent toSearch = new Intent(ThirdActivity.this, SearchActivity.class);
			startActivity(toSearch);
			overridePendingTransition(0, 0);
			break;
		case R.id.third_shopicon:
			goToMainWithBroadcast();
			break;
		default:
			break; 
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_third);
		// initViews must come before the category request and the adapters, because they rely on
		// preferences and views it sets. The adapters are attached after loadCategories has
		// already sent its request.
		initViews();
		loadCategories();
		initCategoryList();
		initGoodsList();
	}
}
