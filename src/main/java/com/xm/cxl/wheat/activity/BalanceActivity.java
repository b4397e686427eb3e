/*
 * Shows the account balance and its detail list. initViews binds the list to an adapter.
 * loadBalance then clears records, shows a progress dialog and sends a GET with the stored token,
 * and a callback object built around this activity handles the response. records, adapter,
 * balanceText and progressDialog are package-private, so other classes in the package can reach
 * them.
 */
package com.xm.cxl.wheat.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.Balance;

import java.util.ArrayList;
import java.util.List;

public class BalanceActivity extends Activity implements OnClickListener {
	
	private ImageView backView;
	private ListView listView;
	TextView balanceText;//余额
	private ScrollView scrollView;
	ProgressDialog progressDialog;
	BalanceAdapter adapter;
	List<Balance> records = new ArrayList<Balance>();
	private SharedPreferences prefs;
	
	//初始化控件
	private void initViews(){
		prefs = getSharedPreferences("user", Context.MODE_PRIVATE);
		backView = (ImageView)findViewById(R.id.balance_back);
		backView.setOnClickListener(this);
		balanceText = (TextView)findViewById(R.id.balance_tv2);
		scrollView = (ScrollView)findViewById(R.id.balance_scroll);
		
		// Scrolls the view to a vertical offset of 20 pixels right after binding, before the
		// request is sent.
		scrollView.smoothScrollTo(0, 20);
		listView = (ListView)findViewById(R.id.balance_lv);
		adapter = new BalanceAdapter(this);
		listView.setAdapter(adapter);
		}
	

	//加载余额信息
	private void loadBalance(){
		// Clearing first means a repeated load starts from an empty list instead of appending to
		// old rows.
		records.clear();
		progressDialog = ProgressDialog.show(this, "", "请稍候...");
		String token = prefs.getString("token", "");
		HttpUtils util = new HttpUtils();
		util.send(HttpMethod.GET, "http://www.shop.example/app/index.php/default/user/account_detail?token="+token, new BalanceDetailCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.balance_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_balance);
		initViews();
		loadBalance();
	}
	


}
