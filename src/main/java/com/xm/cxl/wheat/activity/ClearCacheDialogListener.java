/*
 * Dialog button handler that clears the app's cache through CacheUtil, passing the settings
 * activity's application context, whichever button index it receives.
 */
package com.xm.cxl.wheat.activity;

import android.content.DialogInterface;

import com.xm.cxl.wheat.util.CacheUtil;

class ClearCacheDialogListener implements DialogInterface.OnClickListener {

	final MySettingsActivity activity;

	ClearCacheDialogListener(final MySettingsActivity mySettingsActivity) {
		this.activity = mySettingsActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		CacheUtil.clearCache(activity.getApplicationContext());
	}
}
