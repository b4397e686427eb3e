/*
 * Checkbox listener bound to one address row; when the box becomes checked, it asks the owning
 * address screen to make that row's address the default.
 */
package com.xm.cxl.wheat.activity;

import android.widget.CompoundButton;

class AddressDefaultListener implements CompoundButton.OnCheckedChangeListener{
	private final String addressId;
	private final TotalAddressAdapter adapter;
	AddressDefaultListener(TotalAddressAdapter adapter, String addressId){
		this.adapter = adapter;
		this.addressId = addressId;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking is ignored, so the adapter can reset a recycled box to false without sending
		// a default change.
		if(isChecked){
			adapter.activity.setDefaultAddress(addressId);
		}		
	}

}
