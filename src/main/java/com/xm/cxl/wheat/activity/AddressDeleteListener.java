/*
 * Click listener for one address row's delete area; it passes the row's address id to the screen's
 * delete confirmation instead of deleting directly.
 */
package com.xm.cxl.wheat.activity;

import android.view.View;

class AddressDeleteListener implements View.OnClickListener{
	private final String addressId;
	private final TotalAddressAdapter adapter;
	AddressDeleteListener(TotalAddressAdapter adapter, String addressId){
		this.adapter = adapter;
		this.addressId = addressId;
	}
	@Override
	public void onClick(View v) {
		adapter.activity.confirmDelete(addressId);
	}

}
