/*
 * Splash screen that plays the loading animation, with SplashAnimationListener attached to react
 * to it, and sets up the chat SDK. onCreate turns on SDK debug logging and asks the SDK to request
 * phone-state, audio and storage permissions with request code 200. It then initializes the SDK
 * with chatId and sdkAppId. Back is ignored while this screen is shown.
 */
package com.xm.cxl.wheat.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import cn.xiaoneng.chatcore.XNSDKCore;
import cn.xiaoneng.uiapi.Ntalker;

import com.xm.cxl.wheat.R;

public class WelcomeActivity extends Activity{

	/**
	 * Public static, so these SDK ids can be read from other classes without an instance.
	 */
	public static String chatId = "YOUR_SITE_ID";
    public static String sdkAppId = "YOUR_SDK_KEY";
	
	private ImageView loadingImage;
	
	private void initLoadingAnimation() {
		loadingImage = (ImageView) findViewById(R.id.splash_loading_item);
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.splash_loading);
		animation.setAnimationListener(new SplashAnimationListener(this));
		loadingImage.setAnimation(animation);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		
		initLoadingAnimation();
		
		//小能
		int enableResult = Ntalker.getInstance().enableDebug(
				true);
		// The SDK reports success as 0 and any other value as an error code; both cases are logged
		// at error level.
		if (0 == enableResult) {
			Log.e("enableDebug", "执行成功");
		} else {
			Log.e("enableDebug", "执行失败，错误码:" + enableResult);
		}
		String permission[] = { android.Manifest.permission.READ_PHONE_STATE,
				android.Manifest.permission.RECORD_AUDIO,
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
		Ntalker.getInstance().getPermissions(this,
				200, permission);// 动态权限获取方法
		int result = Ntalker.getInstance().initSDK(
				getApplicationContext(), chatId, sdkAppId);
		if (result == 0) {
			Log.e("initSDK", "初始化SDK成功");
		} else {
			Log.e("initSDK", "初始化SDK失败，错误码:" + result);
		}
		XNSDKCore.getInstance().setReceiveUnReadMsgTime(5);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false without calling super means Back does not close the splash screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
