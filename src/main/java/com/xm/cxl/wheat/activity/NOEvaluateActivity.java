/*
 * Loads one page of up to 100 of the signed-in user's orders from a listing endpoint and shows
 * them in a ListView. onCreate runs initViews before loadOrders because the request reads the
 * prefs field that initViews assigns. The response goes asynchronously to NoEvaluateLoadCallback.
 * That callback, the NoEvaluateOrderAdapter and the back listener all get this activity, so they
 * can reach its package-visible order lists, image loader and empty view.
 */
package com.xm.cxl.wheat.activity;

import android.app.Activity;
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
import com.xm.cxl.wheat.model.NoShipmentsOrder;
import com.xm.cxl.wheat.model.NoEvaluateImage;
import com.xm.cxl.wheat.util.CacheDir;

import java.util.ArrayList;
import java.util.List;

public class NOEvaluateActivity extends Activity {
	private SharedPreferences prefs;
	
	NoEvaluateOrderAdapter orderAdapter;
	NoEvaluateImageAdapter imageAdapter;
	ListView orderList;
	List<NoShipmentsOrder> orders=new ArrayList<NoShipmentsOrder>();
	/**
	 * Emptied before each request, so a repeated load cannot leave entries from an earlier
	 * response.
	 */
	List<List<NoEvaluateImage>> orderItems=new ArrayList<List<NoEvaluateImage>>();
	TextView emptyView;
	BitmapUtils imageLoader; 
	BitmapDisplayConfig bitmapDisplayer;
	
	private ImageView backButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_noevaluate);
		
		initViews();
		loadOrders();
	}

	private void initViews() {
		int maxMemory = (int)Runtime.getRuntime().maxMemory();
		// One eighth of the maximum heap; for example, a 128 MB heap gives a 16 MB bitmap memory
		// cache.
		int cacheSize = maxMemory/8;//指定缓存大小
		CacheDir cacheDir = new CacheDir(this, "picCache");
		imageLoader = new BitmapUtils(this,cacheDir.getPath(),cacheSize);
		bitmapDisplayer = new BitmapDisplayConfig();
		bitmapDisplayer.setBitmapMaxSize(BitmapCommonUtils.getScreenSize(this));
		AlphaAnimation animation = new AlphaAnimation(0.1f, 1.0f);
		animation.setDuration(500);
		// Images are limited to the screen size and fade in over 500 ms, starting at 10% opacity.
		bitmapDisplayer.setAnimation(animation);
		
		prefs = getSharedPreferences("user", Context.MODE_PRIVATE);
		
		backButton = (ImageView)findViewById(R.id.noevaluate_back);
		backButton.setOnClickListener(new NoEvaluateBackListener(this));
		
		emptyView =(TextView)findViewById(R.id.noevaluate_empty);
		orderList = (ListView)findViewById(R.id.noevaluate_lv);
		orderAdapter = new NoEvaluateOrderAdapter(this);
		orderList.setAdapter(orderAdapter);
	}
	
	private void loadOrders(){
		orders.clear();
		orderItems.clear();
		String token = prefs.getString("token", "");
		HttpUtils httpUtils =new HttpUtils();
		// An unsaved token becomes an empty token parameter. No progress dialog is shown for this
		// request.
		String url="http://www.shop.example/app/index.php/default/user/not_comment?token="+token+"&page_size=100";
		httpUtils.send(HttpMethod.GET,url,new NoEvaluateLoadCallback(this));
	}
	
	

}
