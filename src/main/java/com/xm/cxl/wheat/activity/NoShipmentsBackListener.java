/*
 * Click handler that finishes its NOShipmentsActivity, returning the user to the screen beneath
 * it.
 */
package com.xm.cxl.wheat.activity;

import android.view.View;

class NoShipmentsBackListener implements View.OnClickListener {

	final NOShipmentsActivity activity;

	NoShipmentsBackListener(final NOShipmentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
