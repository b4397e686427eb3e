/*
 * Finishes the owning NOTakegoodsActivity on each click of the view it is attached to.
 */
package com.xm.cxl.wheat.activity;

import android.view.View;

class TakegoodsBackListener implements View.OnClickListener {
	final NOTakegoodsActivity activity;

	TakegoodsBackListener(NOTakegoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
