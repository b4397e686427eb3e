/*
 * Settings screen with cache, about and logout actions. initViews reads the "user" preferences and
 * the app cache directory, and registers this activity as the click listener for the back image,
 * the rows and the exit button. onCreate then calls showCacheSize, which needs the cacheDir that
 * initViews sets. Every click goes through onClick, which dispatches on the view id. The cache
 * confirmation listeners and LogoutCallback receive this activity, so they can use its
 * package-visible prefs, cacheDir and progressDialog.
 */
package com.xm.cxl.wheat.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.util.CacheUtil;

import java.io.File;

public class MySettingsActivity extends Activity implements View.OnClickListener{
	SharedPreferences prefs;
	/**
	 * Assigned in initViews; showCacheSize must not run before it.
	 */
	File cacheDir;
	int selectedIndex=0;
	
	ProgressDialog progressDialog;
	
	private ImageView backButton;
	private TextView cacheSizeView;
	private TextView versionView;
	private RelativeLayout clearCacheLayout;
	private RelativeLayout aboutLayout;
	private RelativeLayout feedbackLayout;
	private Button exitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_settings);
		initViews();
		showCacheSize();
	}

	private void showCacheSize() {
		// If measuring or formatting fails, the stack trace is printed and the label keeps
		// whatever text the layout gave it.
		try {
			String cacheSize = CacheUtil.getFormattedSize(cacheDir);
			cacheSizeView.setText(cacheSize);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	private void initViews() {
		prefs = getSharedPreferences("user", Context.MODE_PRIVATE);
		cacheDir = getCacheDir();
		
		backButton = (ImageView)findViewById(R.id.setting_back);
		backButton.setOnClickListener(this);
		
		versionView = (TextView)findViewById(R.id.versionName);
		versionView.setText("1.0.8");
		
		clearCacheLayout = (RelativeLayout) findViewById(R.id.setting_rl1);
		aboutLayout=(RelativeLayout)findViewById(R.id.setting_rl2);
		feedbackLayout=(RelativeLayout)findViewById(R.id.setting_rl3);
		
		clearCacheLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		
		cacheSizeView = (TextView) findViewById(R.id.setting_cache);
		
		exitButton = (Button)findViewById(R.id.setting_exit);
		exitButton.setOnClickListener(this);

	}
	
	/**
	 * The token goes in the POST body, not the query string, and is an empty string when none is
	 * stored. The progress dialog is opened before sending so it covers the whole request.
	 */
	private void logout() {
		String token = prefs.getString("token", "");
		progressDialog=ProgressDialog.show(this, "", "请稍候...");
		String url="http://app.shop.example/index.php?m=default&c=user&a=logout";
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("token", token);
		HttpUtils httpUtils= new HttpUtils();
		httpUtils.send(HttpMethod.POST,url,requestParams,new LogoutCallback(this));
	}

	/**
	 * Clearing only happens through ClearCacheDialogListener on the positive button; the negative
	 * button has its own listener. Both listeners hold this activity.
	 */
	private void showClearCacheDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确定清除缓存吗?");
		builder.setPositiveButton("确定", new ClearCacheDialogListener(this));
		builder.setNegativeButton("取消", new CancelClearCacheDialogListener(this));
		builder.show();
	}

	@Override
	public void onClick(View view) {
		// Any id without a case falls to default and nothing happens.
		switch (view.getId()) {
		case R.id.setting_back:
			finish();
			break;
		case R.id.setting_rl1:
			showClearCacheDialog();
			break;
		case R.id.setting_rl2:
			// The about row opens AboutActivity on top of this screen, without finishing it.
			Intent intent = new Intent(this, AboutActivity.class);
			startActivity(intent);
			break;
		case R.id.setting_exit:
			logout();
			break;
		default:
			break;
		}
	}

}
