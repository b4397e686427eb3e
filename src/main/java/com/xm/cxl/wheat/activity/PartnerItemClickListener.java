/*
 * Opens PartnerOrdersActivity for the tapped partner, passing that partner's user id under the key
 * id.
 */
package com.xm.cxl.wheat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.xm.cxl.wheat.model.PartnerUser;

class PartnerItemClickListener implements AdapterView.OnItemClickListener {

	final PartnerActivity activity;

	PartnerItemClickListener(PartnerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(activity, PartnerOrdersActivity.class);
		Bundle data = new Bundle();
		// The click position is used directly as an index into activity.partners, which holds the
		// same entries PartnerAdapter displays.
		String id1 = activity.partners.get(position).getUserId();
		data.putString("id", id1);
		intent.putExtras(data);
		activity.startActivity(intent);
	}
}
