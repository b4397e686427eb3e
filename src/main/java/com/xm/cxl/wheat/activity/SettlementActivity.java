/*
 * Checkout screen: on creation it sends a GET to a goods endpoint, posts a surplus of "0" for the
 * user's token and loads the checkout summary. The user then picks an address, a coupon, a balance
 * amount and a delivery time before submitting the order. Picks from other screens come back
 * through onActivityResult by request code: 200 is the coupon, 300 the balance and 400 the
 * address. They are stored in two preference files: "settle" holds surplus, bonuns and pickDate,
 * and "user" holds token and address_id. submitOrder reads those same keys back, and onDestroy
 * wipes "settle" so those picks last for one checkout only.
 */
package com.xm.cxl.wheat.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.bitmap.BitmapCommonUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.CartGoods;
import com.xm.cxl.wheat.util.CacheDir;
import com.xm.cxl.wheat.widget.DeliveryTimeDialog;
import com.xm.cxl.wheat.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算页面
 *
 */
public class SettlementActivity extends Activity implements View.OnClickListener{
	
	private ImageView backIV;
	private RelativeLayout addressRl;
	TextView addressTV;
	
	TextView tv1;
	TextView tv2;
	TextView tv3;
	private TextView submitTV;
	
	private RelativeLayout rl1;
	RelativeLayout rl2;
	RelativeLayout rl3;
	
	TextView goodsTV;
	TextView shipTV;
	TextView disCountTV;
	TextView amountTV;
	TextView total;
	TextView count;
	
	private MyListView listView;
	SettleListAdapter adapter;
	ProgressDialog pd;
	SharedPreferences userSp;
	SharedPreferences timeSp;
	HttpUtils httpUtils;
	RequestParams params;
	
	BitmapUtils bitmapUtils;
	private BitmapDisplayConfig bitmapDisplay;
	
	/**
	 * Created and registered for "broadcast_settleInfo" in onCreate and unregistered in onDestroy,
	 * so the two calls stay paired.
	 */
	private RefreshReceiver receiver;
	
	/**
	 * Cleared by loadCheckout before each checkout request.
	 */
	List<CartGoods> goodsList = new ArrayList<CartGoods>();
	
	/**
	 * 加载数据
	 */
	private void loadGoods(){
		httpUtils = new HttpUtils();
		// A plain GET with no token or parameters; its response goes to SettlementTimeCallback.
		httpUtils.send(HttpMethod.GET, "http://mall.example/index.php/default/goods/d_sj", new SettlementTimeCallback(this));
	}
	
	/**
	 * 跳转至余额使用
	 */
	final void startSurplus(String balance){
		Intent intent = new Intent();
		intent.setClass(this, SurplusActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("surplus", balance);
		intent.putExtras(bundle);
		// Request code 300 sends the result to the balance branch of onActivityResult.
		startActivityForResult(intent, 300);
	}
	
	/**
	 * 初始化
	 */
	private void initView(){
		userSp = getSharedPreferences("user", MODE_PRIVATE);
		// The "settle" file holds only per-checkout picks and is cleared whole in onDestroy.
		timeSp = getSharedPreferences("settle", MODE_PRIVATE);
		backIV = (ImageView)findViewById(R.id.back);
		backIV.setOnClickListener(this);
		addressTV = (TextView)findViewById(R.id.settle_address);
		addressRl = (RelativeLayout)findViewById(R.id.settle_changeaddress);
		addressRl.setOnClickListener(this);
		goodsTV = (TextView)findViewById(R.id.settle_goods_price);
		shipTV = (TextView)findViewById(R.id.settle_shipping);
		disCountTV = (TextView)findViewById(R.id.settle_discount);
		amountTV = (TextView)findViewById(R.id.settle_amount);
		total = (TextView)findViewById(R.id.settle_amount1);
		count = (TextView)findViewById(R.id.settle_goods_count);
		
		tv1 = (TextView)findViewById(R.id.settle_tv1);
		
		tv2 = (TextView)findViewById(R.id.settle_tv2);
		tv3 = (TextView)findViewById(R.id.settle_tv3);
		rl1 = (RelativeLayout)findViewById(R.id.settle_rl1);
		rl2 = (RelativeLayout)findViewById(R.id.settle_rl2);
		rl3 = (RelativeLayout)findViewById(R.id.settle_rl3);
		rl1.setOnClickListener(this);
		// Only rl1 and rl3 get listeners, and among the three rows onClick acts only for
		// settle_rl1.
		rl3.setOnClickListener(this);
		
		submitTV = (TextView)findViewById(R.id.settle_commit);
		submitTV.setOnClickListener(this);
		listView = (MyListView)findViewById(R.id.settle_list);
		adapter = new SettleListAdapter(this);
		listView.setAdapter(adapter);
		
		//内存缓存取最大可用内存的1/8
		int memClass=(int)Runtime.getRuntime().maxMemory()/ 8;
		CacheDir cacheDir = new CacheDir(this, "picCache");
		bitmapUtils = new BitmapUtils(this,cacheDir.getPath(),memClass);
		bitmapDisplay = new BitmapDisplayConfig();
		bitmapDisplay.setBitmapMaxSize(BitmapCommonUtils.getScreenSize(this));
		
		//图片显示动画
		AlphaAnimation aa = new AlphaAnimation(0.1f,1.0f);
		aa.setDuration(500);
		bitmapDisplay.setAnimation(aa);
	}
	
	/**
	 * 跳转至红包使用
	 */
	final void changeBonus(String goods){
		Intent intent = new Intent();
		intent.setClass(this, BonusActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("goods_price", goods);
		intent.putExtras(bundle);
		// Request code 200 sends the result to the coupon branch of onActivityResult.
		startActivityForResult(intent, 200);
	}
	
	/**
	 * 余额初始化
	 */
	private void resetSurplus(){
		String token = userSp.getString("token", "");
		
		params = new RequestParams();
		params.addBodyParameter("token",token);
		// A fixed "0" is sent, and onCreate calls this before loadCheckout.
		params.addBodyParameter("surplus", "0");
		
		httpUtils = new HttpUtils();
		httpUtils.send(HttpMethod.POST, "http://mall.example/index.php?m=default&c=flow&a=change_surplus", params, new SettlementTotalCallback(this));
	}
	
	/**
	 * 使用余额
	 */
	private void changeSurplus(String balance){
		String token = userSp.getString("token", "");

		params = new RequestParams();
		params.addBodyParameter("token",token);
		params.addBodyParameter("surplus", balance);
		
		httpUtils = new HttpUtils();
		// Same endpoint as resetSurplus, but with the chosen amount and a different callback
		// class.
		httpUtils.send(HttpMethod.POST, "http://mall.example/index.php?m=default&c=flow&a=change_surplus", params, new SurplusTotalCallback(this));
	}
	
	/**
	 * 加载结算信息
	 */
	final void loadCheckout(){
		goodsList.clear();
		
		String token = userSp.getString("token", "");
		pd = ProgressDialog.show(this, "", "请稍候...");
		params = new RequestParams();
		params.addBodyParameter("token",token);
		httpUtils = new HttpUtils();
		// The token also goes to the callback object along with the request.
		httpUtils.send(HttpMethod.POST, "http://mall.example/index.php?m=default&c=flow&a=checkout", params, new SettlementInfoCallback(this,token));
	}
	
	/**
	 * 提交使用的优惠券
	 * @param bonus
	 */
	private void applyBonus(String bonus){
		String token = userSp.getString("token", "");
		params = new RequestParams();
		params.addBodyParameter("token",token);
		params.addBodyParameter("bonus", bonus);
		
		httpUtils = new HttpUtils();
		// The coupon id is posted as "bonus" to the same change_surplus endpoint used for the
		// balance.
		httpUtils.send(HttpMethod.POST, "http://mall.example/index.php?m=default&c=flow&a=change_surplus", params, new CouponTotalCallback(this));
	}
	
	/**
	 * 提交订单
	 */
	private void submitOrder(){
		pd = ProgressDialog.show(this, "", "请稍候...");
		
		String token = userSp.getString("token", "");
		// Both defaults are empty strings, so when no coupon or balance was picked those fields
		// are sent empty.
		String surplus = timeSp.getString("surplus", "");
		// The key "bonuns" must stay spelled as in onActivityResult, or the chosen coupon would
		// read back as empty.
		String bonus = timeSp.getString("bonuns", "");
		String addressID = userSp.getString("address_id", "");
		// pickDate comes from "settle", while address_id comes from "user" and so survives from
		// earlier checkouts.
		String time = timeSp.getString("pickDate", "");
		Log.i("-----settle-----", "surplus"+surplus+"bonuns"+bonus+"address_id"+addressID+"pickDate"+time);
		
		params = new RequestParams();
		params.addBodyParameter("token",token);
		params.addBodyParameter("surplus", surplus);
		params.addBodyParameter("bonus", bonus);
		params.addBodyParameter("address_id", addressID);
		params.addBodyParameter("pickDate", time);
		// The shipping id is always sent as "4".
		params.addBodyParameter("shipping_id","4");
		httpUtils = new HttpUtils();
		httpUtils.send(HttpMethod.POST, "http://mall.example/index.php?m=default&c=flow&a=done", params, new OrderSubmitCallback(this));
	}
	
	/**
	 * 配送时间
	 */
	private void showDeliveryDialog(){
		DeliveryTimeDialog dialog = new DeliveryTimeDialog(this);
		// The preselected label is set before showing, and the selection listener is attached
		// after show().
		dialog.setSelectedTime("尽快送达");
		dialog.show();
		dialog.setOnTimeSelectListener(new PickDateListener(this));
	}
	
	/**
	 * 地址管理
	 */
	private void openAddressManager(){
		Intent it = new Intent();
		it.setClass(SettlementActivity.this, ManageAddressActivity.class);
		Bundle bundle = new Bundle();
		it.putExtras(bundle);
		// Request code 400; the bundle attached is empty.
		startActivityForResult(it, 400);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Each branch needs RESULT_OK and a data intent with extras. The value is saved to
		// preferences first, so submitOrder can read it later, and then sent to the server.
		if (requestCode == 200 && resultCode == RESULT_OK) {
			String couponID = data.getExtras().getString("id");
			
			SharedPreferences.Editor editor = timeSp.edit();
			editor.putString("bonuns", couponID);
			editor.commit();
			
			// The coupon id is stored under "bonuns" and then posted at once through applyBonus.
			applyBonus(couponID);
		} else if (requestCode == 300 && resultCode == RESULT_OK) {
			String balance = data.getExtras().getString("balance");
			
			SharedPreferences.Editor editor = timeSp.edit();
			// Stored under "surplus", which submitOrder reads when placing the order.
			editor.putString("surplus", balance);
			editor.commit();
			changeSurplus(balance);
		} else if (requestCode == 400 && resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			String address = bundle.getString("address");
			String phone = bundle.getString("phone");
			// Address and phone are shown on two lines, e.g. "No. 1 Road\n13800000000".
			addressTV.setText(address+"\n"+phone);
			
			String addressID = bundle.getString("address_id");
			SharedPreferences.Editor editor = userSp.edit();
			// Kept in "user" rather than "settle", so the onDestroy clear does not erase it.
			editor.putString("address_id", addressID);
			editor.commit();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
			
		case R.id.settle_changeaddress:
			openAddressManager();
			break;
			
		case R.id.settle_rl1:
			showDeliveryDialog();
			break;
			
		case R.id.settle_commit:
			submitOrder();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settlement);
		
		// The four requests go out one after another here, and loadCheckout shows the progress
		// dialog.
		loadGoods();
		initView();
		resetSurplus();
		loadCheckout();
		
		IntentFilter filter = new IntentFilter();
		filter.addAction("broadcast_settleInfo");
		receiver = new RefreshReceiver(this);
		// The filter matches only the action "broadcast_settleInfo".
		registerReceiver(receiver, filter);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
		
		SharedPreferences.Editor editor = timeSp.edit();
		// Clearing "settle" removes the surplus, bonuns and pickDate left by this checkout.
		editor.clear();
		editor.commit();
	}
	
}
