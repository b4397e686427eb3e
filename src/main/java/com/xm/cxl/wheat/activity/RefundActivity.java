/*
 * Lists the user's refund orders. onCreate first calls initViews, which creates a cached, fade-in
 * image loader, reads the user preferences and binds a RefundAdapter. It then calls loadOrders,
 * which needs those preferences. loadOrders empties refundList and refundGroups and sends one
 * asynchronous GET with the saved token and a page size of 100, whose reply RefundCallback
 * handles. No wait dialog is shown while it runs.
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
import com.xm.cxl.wheat.model.NoShipImage;
import com.xm.cxl.wheat.model.NoShipmentsOrder;
import com.xm.cxl.wheat.util.CacheDir;

import java.util.ArrayList;
import java.util.List;

public class RefundActivity extends Activity {
	private SharedPreferences prefs;

	RefundAdapter refundAdapter;
	RefundImageAdapter groupAdapter;
	ListView listView;
	List<NoShipmentsOrder> refundList=new ArrayList<NoShipmentsOrder>();
	/**
	 * A list of NoShipImage lists, cleared together with refundList so neither keeps rows from an
	 * earlier load.
	 */
	List<List<NoShipImage>> refundGroups=new ArrayList<List<NoShipImage>>();
	TextView emptyView;
	BitmapUtils bitmapUtils;
	BitmapDisplayConfig bitmapConfig;
	private ImageView backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_refund);

		initViews();
		loadOrders();
	}

	private void initViews() {
		int maxMemory = (int)Runtime.getRuntime().maxMemory();
		// Memory cache of maxMemory/8 bytes, e.g. 33554432 for a 268435456-byte heap limit.
		int cacheSize = maxMemory/8;//指定缓存大小
		CacheDir cacheDir = new CacheDir(this, "picCache");
		bitmapUtils = new BitmapUtils(this,cacheDir.getPath(),cacheSize);
		bitmapConfig = new BitmapDisplayConfig();
		bitmapConfig.setBitmapMaxSize(BitmapCommonUtils.getScreenSize(this));
		AlphaAnimation animation = new AlphaAnimation(0.1f, 1.0f);
		animation.setDuration(500);
		bitmapConfig.setAnimation(animation);

		prefs = getSharedPreferences("user", Context.MODE_PRIVATE);

		backButton = (ImageView)findViewById(R.id.refund_back);
		backButton.setOnClickListener(new RefundBackClickListener(this));

		emptyView = (TextView)findViewById(R.id.refund_empty);
		listView = (ListView)findViewById(R.id.refund_lv);
		refundAdapter = new RefundAdapter(this);
		listView.setAdapter(refundAdapter);
	}

	private void loadOrders(){
		refundList.clear();
		refundGroups.clear();
		// An empty token is still sent when none is stored.
		String token = prefs.getString("token", "");
		HttpUtils httpUtils =new HttpUtils();
		// Asks for a single page of size 100; nothing here requests further pages.
		String url="http://www.shop.example/app/index.php/default/user/tuikuan_list?token="+token+"&page_size=100";
		httpUtils.send(HttpMethod.GET,url,new RefundCallback(this));
	}

}
