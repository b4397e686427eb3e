/*
 * Back-button click listener that closes its MapActivity.
 */
package com.xm.cxl.wheat.activity;

import android.view.View;

class MapBackClickListener implements View.OnClickListener {
	final MapActivity activity;
	
	MapBackClickListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
