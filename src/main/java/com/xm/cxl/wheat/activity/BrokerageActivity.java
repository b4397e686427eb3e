/*
 * Shows commission information. onCreate binds three text views and a list with its adapter.
 * loadBrokerage then clears records, shows a progress dialog and sends a GET with the stored token
 * to the share endpoint, passing a callback object built around this activity. The back image uses
 * its own listener object, since this class does not implement OnClickListener.
 */
package com.xm.cxl.wheat.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.Brokerage;

import java.util.ArrayList;
import java.util.List;

public class BrokerageActivity extends Activity {
	
	private ImageView backView;
	private ListView listView;
	private ScrollView scrollView;
	private SharedPreferences prefs;
	/**
	 * Package-private, like the adapter, records and dialog below, so other classes in the package
	 * can write to them.
	 */
	TextView infoText1;
	TextView infoText2;
	TextView infoText3;
	ProgressDialog progressDialog;
	BrokerageAdapter adapter;
	List<Brokerage> records = new ArrayList<Brokerage>();

	//初始化控件
	private void initViews(){
		prefs = getSharedPreferences("user", Context.MODE_PRIVATE);
		backView = (ImageView)findViewById(R.id.bro_back);
		backView.setOnClickListener(new BrokerageBackListener(this));
		infoText1 = (TextView)findViewById(R.id.bro_tv2);
		infoText2 = (TextView)findViewById(R.id.bro_tv4);
		infoText3 = (TextView)findViewById(R.id.bro_tv5);
		listView = (ListView)findViewById(R.id.bro_lv);
		
		adapter = new BrokerageAdapter(this);
		listView.setAdapter(adapter);
		scrollView = (ScrollView)findViewById(R.id.bro_scroll);
		
		// Scrolls to a vertical offset of 20 right after setup, before the request is even sent.
		scrollView.smoothScrollTo(0, 20);
	}
	
	//加载佣金信息
	private void loadBrokerage(){
		// Cleared before the request so old rows are not kept across loads.
		records.clear();
		progressDialog = ProgressDialog.show(this, "", "请稍候...");
		String token = prefs.getString("token", "");
		HttpUtils util = new HttpUtils();
		util.send(HttpMethod.GET, "http://www.shop.example/app/index.php/default/user/share?token="+token, new BrokerageCallback(this));
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brokerage);
		initViews();
		loadBrokerage();
	}
	

}
