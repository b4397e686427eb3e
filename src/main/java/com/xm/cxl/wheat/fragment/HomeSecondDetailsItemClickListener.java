/*
 * Opens the details screen for a tapped cell in the grid backed by gridItems1, passing only that
 * entry's id as the extra "id".
 */
package com.xm.cxl.wheat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.xm.cxl.wheat.activity.DetailsActivity;

class HomeSecondDetailsItemClickListener implements AdapterView.OnItemClickListener{
	final HomeFragment fragment;

	HomeSecondDetailsItemClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent=new Intent(fragment.getActivity(), DetailsActivity.class);
		Bundle extras=new Bundle();
		// The position maps straight into gridItems1, so the grid's adapter must list gridItems1
		// in the same order and size.
		extras.putString("id", fragment.gridItems1.get(position).getId());
		intent.putExtras(extras);
		fragment.startActivity(intent);

	}
}
