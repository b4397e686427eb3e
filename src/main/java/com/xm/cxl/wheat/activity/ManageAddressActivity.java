/*
 * Lists the user's addresses and lets them add one, delete one or set a default. onCreate builds
 * the views and calls loadAddresses, which posts the token with AddressListCallback handling the
 * reply. It then registers an AddressRefreshReceiver for "broadcast_address", which onDestroy
 * unregisters. confirmDelete hands the chosen id to DeleteAddressClickListener through a yes/no
 * dialog. setDefaultAddress passes the id, address and phone to SetAddressCallback. The back
 * button sends "broadcast_settleInfo" before finishing.
 */
package com.xm.cxl.wheat.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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

public class ManageAddressActivity extends Activity implements View.OnClickListener {
	private AddressRefreshReceiver addressReceiver;
	
	private ScrollView scrollView;
	private ListView addressList;
	
	List<AddressInfo> addresses = new ArrayList<AddressInfo>();
	
	private ImageView backButton;
	private RelativeLayout newAddressButton;
	
	AddressListAdapter adapter;
	
	SharedPreferences prefs;
	
	ProgressDialog progressDialog;
	
	private void initViews(){
		prefs = getSharedPreferences("user", MODE_PRIVATE);
		
		backButton = (ImageView) findViewById(R.id.mgaddr_back);
		newAddressButton = (RelativeLayout) findViewById(R.id.mgaddr_new);
		backButton.setOnClickListener(this);
		newAddressButton.setOnClickListener(this);
		
		scrollView = (ScrollView) findViewById(R.id.mgaddr_scroll);
		scrollView.smoothScrollTo(0, 20);
		addressList = (ListView) findViewById(R.id.mgaddr_lv);
		
		adapter = new AddressListAdapter(this);
		addressList.setAdapter(adapter);
		
	}
	
	/**
	 * The id is passed only to the "yes" listener; "no" gets a DismissDialogListener.
	 */
	final void confirmDelete(String id){
		new AlertDialog.Builder(this)
			.setMessage("确定删除？")
			.setPositiveButton("是", new DeleteAddressClickListener(this, id))
			.setNegativeButton("否", new DismissDialogListener(this)).show();
	}
	
	final void setDefaultAddress(String id, String address, String phone){
		String token = prefs.getString("token", "");
		
		HttpUtils http = new HttpUtils();
		
		// The token and id are concatenated straight into the query string without URL encoding. A
		// value containing "&" or "=" would therefore change the parameters the server sees.
		http.send(
			HttpMethod.GET, 
			"http://www.shop.example/app/index.php/default/user/set_address_default?token=" + token + "&id=" + id, 
			new SetAddressCallback(this, address, phone, id)
		);
	}
	
	final void loadAddresses(){
		// The list is emptied before each request, so entries from an earlier load are gone before
		// the reply is added.
		addresses.clear();
		progressDialog = ProgressDialog.show(ManageAddressActivity.this, "", "请稍候...");
		
		String token = prefs.getString("token", "");
		
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		
		HttpUtils http = new HttpUtils();
		
		http.send(HttpMethod.POST, "http://www.shop.example/app/index.php/default/user/address_list", params, new AddressListCallback(this));

	}
	
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.mgaddr_back:
			// The broadcast goes out before finish(), so any receiver of "broadcast_settleInfo"
			// hears it while this screen is still closing.
			sendBroadcast(new Intent("broadcast_settleInfo"));
			finish();
			break;
		case R.id.mgaddr_new:
			startActivity(new Intent(this, NewAddressActivity.class));
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manage_address);
		initViews();
		loadAddresses();
		
		IntentFilter filter = new IntentFilter();
		filter.addAction("broadcast_address");
		addressReceiver = new AddressRefreshReceiver(this);
		registerReceiver(addressReceiver, filter);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(addressReceiver);
	}
}
