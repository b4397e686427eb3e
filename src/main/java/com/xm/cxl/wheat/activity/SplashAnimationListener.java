/*
 * Listener for WelcomeActivity's animation; only the end callback acts.
 */
package com.xm.cxl.wheat.activity;

import android.content.Intent;
import android.view.animation.Animation;

/**
 * 启动动画结束后进入主页面并关闭启动页
 */
class SplashAnimationListener implements Animation.AnimationListener {

	final WelcomeActivity activity;

	SplashAnimationListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.startActivity(new Intent(activity, MainActivity.class));
		// Finishing the welcome screen removes it from the back stack, so Back from MainActivity
		// does not return to it.
		activity.finish();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
