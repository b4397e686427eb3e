/*
 * Lists the red packets usable for an order. loadBonus posts the token and the goods_price extra,
 * and the reply is handed to a callback object built around this activity. A separate item-click
 * listener object also receives the activity. records and adapter are package-private, so other
 * classes in the package can reach them.
 */
package com.xm.cxl.wheat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.BonusItem;

import java.util.ArrayList;
import java.util.List;

public class BonusActivity extends Activity implements OnClickListener {
	
	private ImageView backView;
	private ListView listView;
	BonusAdapter adapter;
	private SharedPreferences prefs;
	List<BonusItem> records = new ArrayList<BonusItem>();

	//初始化控件
	private void initViews(){
		prefs = getSharedPreferences("user", Context.MODE_PRIVATE);
		backView = (ImageView)findViewById(R.id.bonus_back);
		backView.setOnClickListener(this);
		
		listView = (ListView)findViewById(R.id.bonus_lv);
		adapter = new BonusAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new BonusItemClickListener(this));
		
	}
	
	//加载适用的红包
	private void loadBonus(){
		// Emptied before the request so the list holds only rows from this load.
		records.clear();
		// Requires a goods_price string in the launching intent's extras; it is logged and then
		// posted unchanged as je.
		String goodsPrice = this.getIntent().getExtras().getString("goods_price");
		Log.i("------goods_price-----",goodsPrice);
		String token = prefs.getString("token", "");
		
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		params.addBodyParameter("je", goodsPrice);
		// sy is always sent as the fixed value lb alongside the price.
		params.addBodyParameter("sy", "lb");
		
		HttpUtils util = new HttpUtils();
		util.send(HttpMethod.POST, "http://www.shop.example/app/index.php/default/user/if_bonus", params ,new BonusCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.bonus_back:
			finish();
			break;
		}
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bonus);
		initViews();
		loadBonus();
	}
	



}
