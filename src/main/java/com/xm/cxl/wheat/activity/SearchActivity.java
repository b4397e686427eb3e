/*
 * Search screen: it posts the typed keywords to the mall category endpoint and shows the results
 * in a list, with three sort tabs (best, new, hot). initView binds the views, the image cache and
 * the list adapter, and onCreate sends no request itself. loadDefault runs a plain keyword search
 * and only then attaches click listeners to the three tab containers. loadBest, loadNew and
 * loadHot repeat the same request with an extra "type" body field, each with its own callback
 * class. Every load method empties the shared items list, recolors the tab labels, shows a
 * progress dialog kept in pd and builds the URL from the "token" saved in the "user" preferences.
 */
package com.xm.cxl.wheat.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.bitmap.BitmapCommonUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.SearchItem;
import com.xm.cxl.wheat.util.CacheDir;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends Activity implements View.OnClickListener{
	
	/**
	 * Package-private fields such as pd, nullTv, llyt, lv, adapter and items can be reached by
	 * other classes in this package; the private views cannot.
	 */
	ProgressDialog pd;
	TextView nullTv;
	
	private EditText et;
	BitmapDisplayConfig bitmapDisplay;
	ListView lv;
	BitmapUtils bitmapUtils;
	LinearLayout llyt;
	
	private ImageView backIV;
	ImageView deleteIV;
	
	//排序按钮
	private RelativeLayout rl1;
	private RelativeLayout rl2;
	private RelativeLayout rl3;
	private TextView tv1;
	private TextView tv2;
	private TextView tv3;
	
	private SharedPreferences sp;
	
	SearchResultAdapter adapter;
	
	/**
	 * Result list shared by all four load methods, each of which clears it before sending a new
	 * request.
	 */
	List<SearchItem> items = new ArrayList<SearchItem>();

	
	/**
	 * 初始化
	 */
	private void initView(){
		//内存缓存取最大可用内存的1/8
		int memClass=(int)Runtime.getRuntime().maxMemory()/ 8;
		CacheDir cacheDir = new CacheDir(this, "picCache");
		// The int cast comes before the division by 8, so a 268435456-byte (256 MB) heap gives a
		// 33554432-byte memory cache; the disk cache goes in the "picCache" directory from
		// CacheDir.
		bitmapUtils = new BitmapUtils(this,cacheDir.getPath(),memClass);
		bitmapDisplay = new BitmapDisplayConfig();
		// Decoded bitmaps are capped at the screen size.
		bitmapDisplay.setBitmapMaxSize(BitmapCommonUtils.getScreenSize(this));
		
		//图片显示动画
		AlphaAnimation aa = new AlphaAnimation(0.1f,1.0f);
		// Loaded images fade in from 10% to full opacity over 500 ms.
		aa.setDuration(500);
		bitmapDisplay.setAnimation(aa);
		
		//用户信息配置文件
		sp = this.getSharedPreferences("user", MODE_PRIVATE);
		
		backIV = (ImageView) findViewById(R.id.search_back);
		et = (EditText)findViewById(R.id.search_input);
		deleteIV = (ImageView)findViewById(R.id.search_delete);
		deleteIV.setOnClickListener(this);
		backIV.setOnClickListener(this);
		
		nullTv = (TextView)findViewById(R.id.search_null);
		llyt = (LinearLayout)findViewById(R.id.search_ll);

		rl1 = (RelativeLayout)findViewById(R.id.btn_best);
		rl2 = (RelativeLayout)findViewById(R.id.btn_new);
		rl3 = (RelativeLayout)findViewById(R.id.btn_hot);
		tv1 = (TextView)findViewById(R.id.tv_best);
		tv2 = (TextView)findViewById(R.id.tv_new);
		tv3 = (TextView)findViewById(R.id.tv_hot);
		
		// Both listeners receive this activity, and no load method is called from onCreate, so
		// searching begins through objects like these.
		et.addTextChangedListener(new SearchTextWatcher(this));
		et.setOnEditorActionListener(new SearchEditorActionListener(this));
		
		lv = (ListView)findViewById(R.id.search_list);
		// The adapter is built from the activity alone; items is not passed to it.
		adapter = new SearchResultAdapter(this);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new SearchItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		
		initView();
	}
	
	@Override
	public void onClick(View v) {
		// search_back closes the screen, search_delete empties the input, and any other id is
		// ignored.
		switch (v.getId()) {
		case R.id.search_back:
			finish();
			break;
			
		case R.id.search_delete:
			et.setText("");
			// The delete icon is hidden once the text is cleared.
			deleteIV.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}
	
	/**
	 * 默认排列
	 */
	final void loadDefault(){
		items.clear();
		
		// All three labels go gray because the default order has no highlighted tab.
		int grayColor = getResources().getColor(R.color.font);
		tv1.setTextColor(grayColor);
		tv2.setTextColor(grayColor);
		tv3.setTextColor(grayColor);
		
		// pd is overwritten on every load, so it always holds the dialog of the latest request.
		pd =ProgressDialog.show(this, "", "请稍候...");
		String url="";
		// An empty-string default means a user with no saved token gets the URL without a token
		// parameter; a token "abc" gives the same URL ending in "&token=abc".
		String token = sp.getString("token", "");
		if (token.equals("")) {
			url = "http://mall.example/index.php?m=default&c=category&a=index&p_size=100";
			
		}
		if (!token.equals("")) {
			url = "http://mall.example/index.php?m=default&c=category&a=index&p_size=100&token="+token;
			
		}
		
		String keyWord = et.getText().toString();
		RequestParams params = new RequestParams();
		// Only the keywords are sent here; the sort variants add a "type" field as well.
		params.addBodyParameter("keywords",keyWord);
		
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpMethod.POST, url, params, new SearchGoodsCallback(this));
		
		// The tab containers get click listeners only here, so they do nothing until loadDefault
		// has run once; each later run replaces them with new listener objects.
		rl1.setOnClickListener(new SearchSubmitClickListener(this));
		rl2.setOnClickListener(new SearchClearClickListener(this));
		rl3.setOnClickListener(new SearchBackClickListener(this));
	}
	
	/**
	 * 人气排列
	 */
	final void loadHot(){
		items.clear();
		
		int grayColor = getResources().getColor(R.color.font);
		int greenColor = getResources().getColor(R.color.green);
		// For the hot order, tv3 (tv_hot) turns green and the other two go gray.
		tv3.setTextColor(greenColor);
		tv2.setTextColor(grayColor);
		tv1.setTextColor(grayColor);
		
		pd =ProgressDialog.show(this, "", "请稍候...");
		String url="";
		String token = sp.getString("token", "");
		if (token.equals("")) {
			url = "http://mall.example/index.php?m=default&c=category&a=index&p_size=100";
			
		}
		if (!token.equals("")) {
			url = "http://mall.example/index.php?m=default&c=category&a=index&p_size=100&token="+token;
			
		}
		
		String keyWord = et.getText().toString();
		RequestParams params = new RequestParams();
		params.addBodyParameter("keywords",keyWord);
		// "hot" is what separates this request from the default one, which has no type field.
		params.addBodyParameter("type", "hot");
		
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpMethod.POST, url, params, new SearchGoodsPageCallback(this));
	}
	
	/**
	 * 最新排列
	 */
	final void loadNew(){
		items.clear();
		
		int grayColor = getResources().getColor(R.color.font);
		int greenColor = getResources().getColor(R.color.green);
		tv1.setTextColor(grayColor);
		// For the new order, tv2 (tv_new) is the green label.
		tv2.setTextColor(greenColor);
		tv3.setTextColor(grayColor);
		
		pd =ProgressDialog.show(this, "", "请稍候...");
		String url="";
		String token = sp.getString("token", "");
		if (token.equals("")) {
			url = "http://mall.example/index.php?m=default&c=category&a=index&p_size=100";
			
		}
		if (!token.equals("")) {
			url = "http://mall.example/index.php?m=default&c=category&a=index&p_size=100&token="+token;
			
		}
		
		String keyWord = et.getText().toString();
		RequestParams params = new RequestParams();
		params.addBodyParameter("keywords",keyWord);
		// The same URL and keywords as the other loads, with type "new" and its own callback
		// class.
		params.addBodyParameter("type", "new");
		
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpMethod.POST, url, params, new SearchGoodsListCallback(this));
	}
	
	/**
	 * 推荐排列
	 */
	final void loadBest(){
		items.clear();
		
		int grayColor = getResources().getColor(R.color.font);
		int greenColor = getResources().getColor(R.color.green);
		// For the best order, tv1 (tv_best) is the green label.
		tv1.setTextColor(greenColor);
		tv2.setTextColor(grayColor);
		tv3.setTextColor(grayColor);
		
		pd =ProgressDialog.show(this, "", "请稍候...");
		String url="";
		String token = sp.getString("token", "");
		if (token.equals("")) {
			url = "http://mall.example/index.php?m=default&c=category&a=index&p_size=100";
			
		}
		if (!token.equals("")) {
			url = "http://mall.example/index.php?m=default&c=category&a=index&p_size=100&token="+token;
			
		}
		
		String keyWord = et.getText().toString();
		RequestParams params = new RequestParams();
		params.addBodyParameter("keywords",keyWord);
		// type "best" is sent, and the response goes to SearchGoodsRefreshCallback.
		params.addBodyParameter("type", "best");
		
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpMethod.POST, url, params, new SearchGoodsRefreshCallback(this));
	}
	
	
	
}
