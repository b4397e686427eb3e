/*
 * Hosts a two-pane address picker: a left list of streets and a right list of regions under the
 * selected street, both backed by lists held on this activity. On creation it requests the top
 * level with only the stored token. InitialAddressCallback then fills the streets and the header
 * text and asks for the first street's regions. Picking a street reloads regions through
 * loadRegions and RegionCallback, and picking a region returns its id and name to the caller.
 */
package com.xm.cxl.wheat.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.RegionItem;

import java.util.ArrayList;
import java.util.List;

public class ChangeAddress extends Activity implements View.OnClickListener {
	private SharedPreferences preferences;
	private ListView streetList;
	private ListView regionList;
	StreetAdapter streetAdapter;
	RegionAdapter regionAdapter;
	/**
	 * Position of the highlighted street; the default 0 matches the first street, whose regions
	 * are requested after the initial load.
	 */
	int selectedIndex;
	ProgressDialog progressDialog;
	/**
	 * Shared with StreetAdapter and the callbacks, which add rows and then notify the adapter.
	 */
	List<RegionItem> streets = new ArrayList<RegionItem>();
	List<RegionItem> regions = new ArrayList<RegionItem>();
	private ImageView backButton;
	TextView firstText;
	ScrollView addressScroll;

	/**
	 * 初始化控件
	 */
	private void initViews() {
		preferences = getSharedPreferences("user", MODE_PRIVATE);
		backButton = (ImageView) findViewById(R.id.ca_back);
		firstText = (TextView) findViewById(R.id.ca_first);
		addressScroll = (ScrollView) findViewById(R.id.ca_scroll);
		backButton.setOnClickListener(this);
	}

	/**
	 * 加载地址
	 */
	final void loadRegions(String loadId) {
		// Empties regions before the request so RegionCallback appends to a fresh list instead of
		// adding to the previous street's rows.
		regions.clear();
		String token = preferences.getString("token", "");
		// Kept in a field because RegionCallback dismisses it on both success and failure.
		progressDialog = ProgressDialog.show(this, "", "请稍候...");
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		params.addBodyParameter("parent_id", loadId);
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"http://www.vegshop.example/app/index.php/default/user/address", params,
				new RegionCallback(this));
	}

	/**
	 * Sends only the token, without parent_id; the reply carries the country, province and street
	 * list handled by InitialAddressCallback.
	 */
	private void loadInitial() {
		String token = preferences.getString("token", "");
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"http://www.vegshop.example/app/index.php/default/user/address", params,
				new InitialAddressCallback(this));
	}

	/**
	 * 初始化街道列表
	 */
	private void initStreetList() {
		streetList = (ListView) findViewById(R.id.ca_street);
		streetAdapter = new StreetAdapter(this);
		streetList.setAdapter(streetAdapter);
		streetList.setOnItemClickListener(new StreetClickListener(this));
	}

	/**
	 * 初始化区域列表
	 */
	private void initRegionList() {
		regionList = (ListView) findViewById(R.id.ca_region);
		regionAdapter = new RegionAdapter(this);
		regionList.setAdapter(regionAdapter);
		regionList.setOnItemClickListener(new RegionClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ca_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_address);
		initViews();
		// The adapters are created by the two calls after this request; the callback uses
		// streetAdapter and, through loadRegions, regionAdapter.
		loadInitial();
		initStreetList();
		initRegionList();
	}
}
