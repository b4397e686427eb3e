/*
 * Click listener for one address row's edit area; it opens AddressActivity with the row's address
 * id placed in the intent extras.
 */
package com.xm.cxl.wheat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class AddressEditListener implements View.OnClickListener{
	private final TotalAddressAdapter adapter;
	private final String addressId;
	AddressEditListener(TotalAddressAdapter adapter, String addressId){
		this.adapter = adapter;
		this.addressId = addressId;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.activity, AddressActivity.class);
		Bundle bundle = new Bundle();
		// The receiving screen gets the address id under the key "id".
		bundle.putString("id", addressId);
		intent.putExtras(bundle);
		adapter.activity.startActivity(intent);
	}

}
