/*
 * Shows the orders of one partner. onCreate runs initViews before loadOrders because loading reads
 * the preferences that initViews sets. initViews builds an image loader with a disk cache folder
 * and a memory cache, wires the back button and binds a PartnerOrdersAdapter to the list.
 * loadOrders then sends an asynchronous GET, and PartnerOrdersCallback handles the reply. Several
 * fields are package-private, so same-package classes such as that callback and adapter can reach
 * them.
 */
package com.xm.cxl.wheat.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.bitmap.BitmapCommonUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.RecordOrderItem;
import com.xm.cxl.wheat.util.CacheDir;

import java.util.ArrayList;
import java.util.List;

public class PartnerOrdersActivity extends Activity {
	ProgressDialog progressDialog;
	
	private SharedPreferences prefs;
	
	private ImageView backButton;
	ImageView avatarView;
	TextView nameView;
	TextView numView;
	
	PartnerOrdersAdapter adapter;
	private ListView orderList;
	
	List<RecordOrderItem> orders=new ArrayList<RecordOrderItem>();
	
	BitmapUtils bitmapUtils; 
	BitmapDisplayConfig bitmapConfig;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_partner_orders);
		initViews();
		loadOrders();
	}

	private void initViews() {
		// The memory cache gets one eighth of the heap limit, e.g. a 268435456-byte limit gives
		// 33554432 bytes.
		int maxMemory = (int)Runtime.getRuntime().maxMemory();
		int cacheSize = maxMemory/8;//指定缓存大小
		CacheDir cacheDir = new CacheDir(this, "picCache");
		bitmapUtils = new BitmapUtils(this,cacheDir.getPath(),cacheSize);
		bitmapConfig = new BitmapDisplayConfig();
		bitmapConfig.setBitmapMaxSize(BitmapCommonUtils.getScreenSize(this));
		// Each loaded bitmap fades in from 10% to full opacity over 500 ms.
		AlphaAnimation animation = new AlphaAnimation(0.1f, 1.0f);
		animation.setDuration(500);
		bitmapConfig.setAnimation(animation);
		
		prefs =getSharedPreferences("user", Context.MODE_PRIVATE);
		
		backButton =(ImageView)findViewById(R.id.partorder_back);
		backButton.setOnClickListener(new BackClickListener(this));
		avatarView =(ImageView)findViewById(R.id.partorder_img);
		nameView =(TextView)findViewById(R.id.partorder_name);
		numView =(TextView)findViewById(R.id.partorder_num);
		orderList = (ListView)findViewById(R.id.partorder_lv);
		adapter=new PartnerOrdersAdapter(this);
		orderList.setAdapter(adapter);
	}

	//加载该合伙人的订单
	private void loadOrders(){
		// Emptied first so a repeat load does not append to earlier rows.
		orders.clear();
		
		progressDialog=ProgressDialog.show(this, "", "请稍候...");
		
		String token = prefs.getString("token", "");
		// A missing extra gives null, which string concatenation writes as null in the query.
		String id = getIntent().getStringExtra("id");
		String url="http://www.shop.example/app/index.php/default/user/partner_order?token="+token+"&id="+id;
		HttpUtils httpUtils= new HttpUtils();
		httpUtils.send(HttpMethod.GET,url,new PartnerOrdersCallback(this));
	}
	
}
