/*
 * Checkbox listener for one address row. It holds that row's id, address and phone, and calls the
 * activity's setDefaultAddress with them.
 */
package com.xm.cxl.wheat.activity;

import android.widget.CompoundButton;

class DefaultAddressCheckListener implements CompoundButton.OnCheckedChangeListener {
	final AddressListAdapter adapter;
	final String addressId, address, phone;
	
	DefaultAddressCheckListener(AddressListAdapter adapter, 
			String addressId, String address, String phone) {
		this.adapter = adapter;
		this.addressId = addressId;
		this.address = address;
		this.phone = phone;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only a change to checked does anything. Unchecking, such as the reset in
		// AddressListAdapter.getView, is ignored.
		if (isChecked) {
			adapter.activity.setDefaultAddress(addressId, address, phone);
		}
	}
}
