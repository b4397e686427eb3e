/*
 * Opens the details screen for a tapped hot item, passing only that item's id from the fragment's
 * hotItems list as the extra "id".
 */
package com.xm.cxl.wheat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.xm.cxl.wheat.activity.DetailsActivity;

class HomeDetailsItemClickListener implements AdapterView.OnItemClickListener{
	final HomeFragment fragment;

	HomeDetailsItemClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent=new Intent(fragment.getActivity(), DetailsActivity.class);
		Bundle extras=new Bundle();
		// The position maps straight into hotItems, so the list shown and hotItems must stay in
		// the same order and size.
		extras.putString("id", fragment.hotItems.get(position).getId());
		intent.putExtras(extras);
		fragment.startActivity(intent);


	}
}
