/*
 * Shows the signed-in user's complete order list. onCreate calls initViews first, which sets up
 * the image loader, reads the "user" preferences and attaches an OrdersAdapter to the ListView. It
 * then calls loadOrders, which depends on prefs already being set. loadOrders sends an
 * asynchronous GET, and OrdersListCallback receives the response. The adapter, the callback and
 * the back-button listener each receive this activity, so they can reach its package-visible
 * lists, adapters, empty view, progress dialog and image loader.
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
import com.xm.cxl.wheat.model.IndentOrderItem;
import com.xm.cxl.wheat.model.OrdersImage;
import com.xm.cxl.wheat.util.CacheDir;

import java.util.ArrayList;
import java.util.List;

public class MyOrdersActivity extends Activity{
	
	ProgressDialog progressDialog;
	SharedPreferences prefs;
	
	OrdersAdapter ordersAdapter;
	OrderImageAdapter imageAdapter;
	
	ListView orderList;
	/**
	 * Both lists are cleared at the start of every load, so a reload starts from empty instead of
	 * appending to earlier results.
	 */
	List<IndentOrderItem> orders=new ArrayList<IndentOrderItem>();
	List<List<OrdersImage>> orderItems=new ArrayList<List<OrdersImage>>();
	
	TextView emptyView;
	private ImageView backButton;
	
	BitmapUtils imageLoader; 
	BitmapDisplayConfig bitmapDisplayer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_orders);
		
		initViews();
		loadOrders();
	}

	
	private void initViews() {
		int maxMemory = (int)Runtime.getRuntime().maxMemory();
		// The memory cache gets one eighth of the maximum heap; for example, a 64 MB heap gives 8
		// MB (8388608 bytes).
		int cacheSize = maxMemory/8;//指定缓存大小
		CacheDir cacheDir = new CacheDir(this, "picCache");
		imageLoader = new BitmapUtils(this,cacheDir.getPath(),cacheSize);
		bitmapDisplayer = new BitmapDisplayConfig();
		// Decoded bitmaps are capped at screen size, and each displayed image fades in from 10% to
		// full opacity over 500 ms.
		bitmapDisplayer.setBitmapMaxSize(BitmapCommonUtils.getScreenSize(this));
		AlphaAnimation animation = new AlphaAnimation(0.1f, 1.0f);
		animation.setDuration(500);
		bitmapDisplayer.setAnimation(animation);
		
		prefs = getSharedPreferences("user", Context.MODE_PRIVATE);
		
		backButton = (ImageView)findViewById(R.id.myorders_back);
		backButton.setOnClickListener(new OrdersBackClickListener(this));
		
		emptyView= (TextView)findViewById(R.id.myorders_empty);
		
		orderList = (ListView)findViewById(R.id.myorders_lv);
		ordersAdapter = new OrdersAdapter(this);
		orderList.setAdapter(ordersAdapter);
	}
	
	final void loadOrders(){
		orders.clear();
		orderItems.clear();
		// The dialog is shown before the request is sent and kept in a field, where the callback,
		// which holds this activity, can reach it.
		progressDialog=ProgressDialog.show(this, "", "请稍候...");
		
		String token = prefs.getString("token", "");
		// With no saved token the query carries an empty token value; page_size asks the server
		// for up to 100 orders in one page.
		String url="http://www.shop.example/app/index.php/default/user/order_list?token="+token+"&page_size=100";
		HttpUtils httpUtils= new HttpUtils();
		httpUtils.send(HttpMethod.GET,url,new OrdersListCallback(this));
	}
	
}
