/*
 * Binds one address string to a view, so that each click passes that string to
 * NewAddressActivity.saveAddress.
 */
package com.xm.cxl.wheat.activity;

import android.view.View;

class SelectAddressClickListener implements View.OnClickListener {
	final String address;
	final NewAddressActivity activity;

	SelectAddressClickListener(NewAddressActivity activity,
			String address) {
		this.activity = activity;
		this.address = address;
	}

	@Override
	public void onClick(View v) {
		activity.saveAddress(address);
	}
}
