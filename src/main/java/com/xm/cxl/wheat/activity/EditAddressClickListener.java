/*
 * Click listener on a row's edit area. It opens AddressActivity for that row's address.
 */
package com.xm.cxl.wheat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class EditAddressClickListener implements View.OnClickListener {
	final AddressListAdapter adapter;
	final String addressId;
	
	EditAddressClickListener(AddressListAdapter adapter, String addressId) {
		this.adapter = adapter;
		this.addressId = addressId;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.activity, AddressActivity.class);
		Bundle bundle = new Bundle();
		// The address id goes under the key "id". AddressActivity must read this same key to find
		// the address to edit.
		bundle.putString("id", addressId);
		intent.putExtras(bundle);
		adapter.activity.startActivity(intent);
	}

}
