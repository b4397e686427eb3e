/*
 * Click handler that finishes its NOEvaluateActivity, returning the user to the screen beneath it
 * in the back stack.
 */
package com.xm.cxl.wheat.activity;

import android.view.View;

class NoEvaluateBackListener implements View.OnClickListener {

	final NOEvaluateActivity activity;

	NoEvaluateBackListener(final NOEvaluateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
