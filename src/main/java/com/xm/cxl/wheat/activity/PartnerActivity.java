/*
 * Shows the user's partner list and loads it from the server when the screen opens. initViews sets
 * up the shared image cache settings, prefs, PartnerAdapter and an item-click listener.
 * loadPartners then clears the list, opens a progress dialog and sends a GET handled by
 * PartnerCallback. The adapter, the callback and both listeners receive this activity. They can
 * use its package-visible partners list, progressDialog and bitmap configuration.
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

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.bitmap.BitmapCommonUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.PartnerUser;
import com.xm.cxl.wheat.util.CacheDir;

import java.util.ArrayList;
import java.util.List;

public class PartnerActivity extends Activity {
	ProgressDialog progressDialog;
	
	
	private SharedPreferences prefs;
	
	private ImageView backButton;
	
	PartnerAdapter partnerAdapter;
	private ListView partnerList;
	
	/**
	 * Emptied at the start of each load before the request is sent, so results never pile up
	 * across reloads.
	 */
	List<PartnerUser> partners=new ArrayList<PartnerUser>();
	
	BitmapUtils imageLoader; 
	BitmapDisplayConfig bitmapDisplayer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_partner);
		initViews();
		loadPartners();
	}

	private void initViews() {
		int maxMemory = (int)Runtime.getRuntime().maxMemory();
		// One eighth of the maximum heap; for example, a 64 MB heap gives an 8 MB memory cache.
		int cacheSize = maxMemory/8;//指定缓存大小
		CacheDir cacheDir = new CacheDir(this, "picCache");
		imageLoader = new BitmapUtils(this,cacheDir.getPath(),cacheSize);
		bitmapDisplayer = new BitmapDisplayConfig();
		bitmapDisplayer.setBitmapMaxSize(BitmapCommonUtils.getScreenSize(this));
		AlphaAnimation animation = new AlphaAnimation(0.1f, 1.0f);
		animation.setDuration(500);
		// Bitmaps are capped at the screen size and fade in from 10% to full opacity over 500 ms.
		bitmapDisplayer.setAnimation(animation);
		
		prefs =getSharedPreferences("user", Context.MODE_PRIVATE);
		
		backButton =(ImageView)findViewById(R.id.partner_back);
		backButton.setOnClickListener(new PartnerBackListener(this));
		partnerList = (ListView)findViewById(R.id.partner_lv);
		partnerAdapter=new PartnerAdapter(this);
		partnerList.setAdapter(partnerAdapter);
		// Row clicks go to PartnerItemClickListener, which holds this activity and can read the
		// partners list.
		partnerList.setOnItemClickListener(new PartnerItemClickListener(this));
		
		
	}

	private void loadPartners(){
		partners.clear();
		
		// The dialog is opened before the request and kept in the package-visible field for the
		// callback.
		progressDialog=ProgressDialog.show(this, "", "请稍候...");
		
		String token = prefs.getString("token", "");
		// Only the token is sent; unlike the order screens, this request has no page_size
		// parameter. A missing token is sent as empty.
		String url="http://www.shop.example/app/index.php/default/user/partner?token="+token;
		HttpUtils httpUtils= new HttpUtils();
		httpUtils.send(HttpMethod.GET,url,new PartnerCallback(this));
	}
	
}
