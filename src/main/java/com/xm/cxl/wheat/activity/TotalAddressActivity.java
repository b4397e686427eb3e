/*
 * Address list screen where the user can add a new address, confirm a deletion, or set an address
 * as default. onCreate loads the list by POSTing the stored token, then registers a
 * TotalAddressRefreshReceiver for "broadcast_address"; onDestroy unregisters it. The addresses
 * list is cleared before each load and filled by TotalAddressListCallback for TotalAddressAdapter
 * to show. confirmDelete, loadAddresses and setDefaultAddress are package-visible, so classes here
 * that receive this activity can call them.
 */
package com.xm.cxl.wheat.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.AddressInfo;

import java.util.ArrayList;
import java.util.List;

public class TotalAddressActivity extends Activity implements View.OnClickListener{

	private ScrollView scrollView;
	private ListView addressListView;
	
	private ImageView backButton;
	private RelativeLayout newAddressButton;
	
	SharedPreferences preferences;
	TotalAddressAdapter addressAdapter;
	ProgressDialog progressDialog;
	private TotalAddressRefreshReceiver addressReceiver;
	
	List<AddressInfo> addresses = new ArrayList<AddressInfo>();
	
	private void initViews() {
		preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
		
		backButton = (ImageView) findViewById(R.id.mgaddr_back);
		newAddressButton = (RelativeLayout) findViewById(R.id.mgaddr_new);
		backButton.setOnClickListener(this);
		newAddressButton.setOnClickListener(this);
		scrollView = (ScrollView) findViewById(R.id.mgaddr_scroll);
		scrollView.smoothScrollTo(0, 20);
		addressListView = (ListView) findViewById(R.id.mgaddr_lv);
		addressAdapter = new TotalAddressAdapter(this);
		addressListView.setAdapter(addressAdapter);
	}
	
	/**
	 * Shows a yes/no dialog. "Yes" hands the id to TotalAddressDeleteConfirmListener, and "No"
	 * goes to DismissListener; no request is sent from this method itself.
	 */
	final void confirmDelete(final String id) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setMessage("确定删除？")
		.setPositiveButton("是", new TotalAddressDeleteConfirmListener(this, id))
		.setNegativeButton("否", new DismissListener(this))
		.show();
	}
	
	/**
	 * Clears addresses and shows a progress dialog before sending, and TotalAddressListCallback
	 * receives the reply. With no stored token, an empty string is still sent as the token body
	 * parameter.
	 */
	final void loadAddresses() {
		addresses.clear();
		progressDialog = ProgressDialog.show(TotalAddressActivity.this, "", "请稍候...");
		String token = preferences.getString("token", "");
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpMethod.POST, 
				"http://www.greenmarket.example/app/index.php/default/user/address_list", 
				params, 
				new TotalAddressListCallback(this));
	}
	
	/**
	 * Sends token and id as query parameters of a GET, and SetDefaultAddressCallback handles the
	 * reply. Unlike loadAddresses, it shows no progress dialog.
	 */
	final void setDefaultAddress(final String id) {
		String token = preferences.getString("token", "");
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpMethod.GET,
				"http://www.greenmarket.example/app/index.php/default/user/set_address_default?token="
						+ token + "&id=" + id,
				new SetDefaultAddressCallback(this));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mgaddr_back:
			this.finish();
			break;
		case R.id.mgaddr_new:
			Intent toNew = new Intent(TotalAddressActivity.this, NewAddressActivity.class);
			startActivity(toNew);
			break;
		default:
			break; 
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_total_address);
		initViews();
		loadAddresses();
		
		// Registered after the first load through the activity's registerReceiver, so it must be
		// unregistered in onDestroy or Android reports a leaked receiver.
		IntentFilter addrFilter = new IntentFilter();
		addrFilter.addAction("broadcast_address");
		addressReceiver = new TotalAddressRefreshReceiver(this);
		registerReceiver(addressReceiver, addrFilter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(addressReceiver);
	}
}
