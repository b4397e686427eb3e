/*
 * Click handler that finishes the NOPayActivity it was built with, leaving the screen below it.
 */
package com.xm.cxl.wheat.activity;

import android.view.View;

class NoPayBackListener implements View.OnClickListener {

	final NOPayActivity activity;

	NoPayBackListener(final NOPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
