/*
 * Click listener on a row's delete area. It does not delete anything itself; it passes the row's
 * address id to the activity's confirmDelete step.
 */
package com.xm.cxl.wheat.activity;

import android.view.View;

class DeleteAddressListener implements View.OnClickListener {
	final AddressListAdapter adapter;
	final String addressId;
	
	DeleteAddressListener(AddressListAdapter adapter, String addressId) {
		this.adapter = adapter;
		this.addressId = addressId;
	}
	
	@Override
	public void onClick(View v) {
		adapter.activity.confirmDelete(addressId);
	}
}
