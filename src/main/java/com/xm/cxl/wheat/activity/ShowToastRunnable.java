/*
 * Runnable that shows a long toast with a fixed message for MapActivity, so the toast can be
 * posted to run on the UI thread.
 */
package com.xm.cxl.wheat.activity;

import android.widget.Toast;

class ShowToastRunnable implements Runnable {
	final MapActivity activity;
	final String message;
	
	ShowToastRunnable(MapActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}
	
	@Override
	public void run() {
		// Uses the application context, so the toast does not hold a reference to the activity.
		Toast.makeText(activity.getApplicationContext(), 
				message, 
				Toast.LENGTH_LONG).show();
	}
}
