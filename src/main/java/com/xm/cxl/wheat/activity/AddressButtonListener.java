/*
 * Click handler that hands every click on its view to the address activity's saveAddress method,
 * whichever view fired it.
 */
package com.xm.cxl.wheat.activity;

import android.view.View;

class AddressButtonListener implements View.OnClickListener {

	final AddressActivity activity;

	AddressButtonListener(final AddressActivity addressActivity) {
		this.activity = addressActivity;
	}

	@Override
	public void onClick(View v) {
		activity.saveAddress();
	}
}
