/*
 * Hosts four fragment tabs in a FragmentTabHost and needs two back presses to exit. onCreate
 * attaches the host to realtabcontent and adds the tabs from three parallel arrays. onStart
 * registers a fresh MainBroadcastReceiver for "broadcast_filter", and onDestroy unregisters it.
 * onResume switches to tab 1 once when fromThird or fromDetail is set, then clears that flag.
 */
package com.xm.cxl.wheat.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.fragment.HomeFragment;
import com.xm.cxl.wheat.fragment.IndentFragment;
import com.xm.cxl.wheat.fragment.MyFragment;
import com.xm.cxl.wheat.fragment.ShopFragment;

public class MainActivity extends FragmentActivity {

	private FragmentTabHost tabHost;
	
	/**
	 * The three arrays are parallel, so index i gives the fragment class, icon and tag of tab i.
	 * setupTabs loops over exactly 4 indices, so each array needs at least 4 entries.
	 */
	private Class[] tabClasses = { HomeFragment.class, ShopFragment.class,
			IndentFragment.class, MyFragment.class };
	private int[] tabIcons = { R.drawable.main_home_selector,
			R.drawable.main_shop_selector, R.drawable.main_indent_selector,
			R.drawable.main_my_selector };
	private String[] tabTags = { "home", "shop", "indent", "my" };
	
	private long lastBackTime = 0;//上次按返回键的时间
	
	boolean fromThird,fromDetail;//判断用
	private MainBroadcastReceiver tabReceiver;

	private void setupTabs() {
		for (int i = 0; i < 4; i++) {
			View tabIndicator = getLayoutInflater()
					.inflate(R.layout.tab_indicator, null);

			ImageView tabIcon = ((ImageView) tabIndicator
					.findViewById(R.id.tab_img));

			tabIcon.setImageResource(tabIcons[i]);

			tabHost.addTab(
					tabHost.newTabSpec(tabTags[i]).setIndicator(tabIndicator),
					tabClasses[i], null);
		}
	}

	private void handleBack() {
		// Two presses within 2000 ms exit the app. For example, a press at t=10000 shows the toast
		// and stores 10000; a second press at 11500 (1500 ms later) finishes. A press at 12100
		// instead would toast again. Because lastBackTime starts at 0, the first press always
		// toasts.
		if(System.currentTimeMillis() - lastBackTime > 2000){
			Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
			lastBackTime = System.currentTimeMillis();
		}
		else{
			finish();
		}
	}
	
	@Override
	public void finish() {		
		super.finish();
	}
	/**
	 * 选择首页
	 */
	public void selectHomeTab(){
		tabHost.setCurrentTab(0);
	}
	
	@Override
	public void onBackPressed() {
		handleBack();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		tabHost.setup(this, getSupportFragmentManager(),
				R.id.realtabcontent);

		setupTabs();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(tabReceiver);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// fromThird is tested first. If both flags are set, only fromThird is cleared now, and
		// fromDetail stays set until the next onResume.
		if(fromThird){
			tabHost.setCurrentTab(1);
			Log.i("------isFromThird------","是否执行");
			fromThird = false;
		}else if(fromDetail){
			tabHost.setCurrentTab(1);
			Log.i("------isFromDetail-----","是否执行");
			fromDetail = false;
		}
	}
	@Override
	protected void onStart() {
		super.onStart();
		// onStart can run many times for one instance, so the previous receiver is unregistered
		// before a new one is made and registered. This keeps only one registration live.
		if (tabReceiver != null) {
			unregisterReceiver(tabReceiver);
		}
		tabReceiver = new MainBroadcastReceiver(this);
		IntentFilter filter = new IntentFilter("broadcast_filter");
		registerReceiver(tabReceiver, filter);
		
	}
}
