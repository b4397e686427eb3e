/*
 * Finishes the owning PartnerActivity on each click of the view it is attached to.
 */
package com.xm.cxl.wheat.activity;

import android.view.View;

class PartnerBackListener implements View.OnClickListener {

	final PartnerActivity activity;

	PartnerBackListener(PartnerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
