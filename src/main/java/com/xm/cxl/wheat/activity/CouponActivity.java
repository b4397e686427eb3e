/*
 * Lists the user's coupons. initViews binds the list to a CouponAdapter, and loadCoupons clears
 * records and sends a GET with the stored token, handing the reply to a callback object built
 * around this activity. The records use the BonusItem model, the same one the bonus screen lists.
 */
package com.xm.cxl.wheat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.BonusItem;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends Activity implements OnClickListener {
	
	private ImageView backView;
	private ListView listView;
	CouponAdapter adapter;
	private SharedPreferences prefs;
	List<BonusItem> records = new ArrayList<BonusItem>();

	//初始化控件
	private void initViews(){
		prefs = getSharedPreferences("user", Context.MODE_PRIVATE);
		backView = (ImageView)findViewById(R.id.coupon_back);
		backView.setOnClickListener(this);
		listView = (ListView)findViewById(R.id.coupon_lv);
		
		adapter = new CouponAdapter(this);
		listView.setAdapter(adapter);
	}
	
	//加载优惠券列表
	private void loadCoupons(){
		records.clear();
		// If no token is saved, an empty token is sent in the query.
		String token = prefs.getString("token", "");
		HttpUtils util = new HttpUtils();
		// Unlike the balance and commission screens, this request shows no progress dialog.
		util.send(HttpMethod.GET, "http://www.shop.example/app/index.php/default/user/bonus?token="+token, new CouponListCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.coupon_back:
			finish();
			break;
		}
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon);
		initViews();
		loadCoupons();
	}
	

}
