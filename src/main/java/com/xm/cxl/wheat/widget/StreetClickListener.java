/*
 * Switches the highlighted street and reloads its regions; a tap on the current street does
 * nothing.
 */
package com.xm.cxl.wheat.widget;

import android.view.View;
import android.widget.AdapterView;

class StreetClickListener implements AdapterView.OnItemClickListener{
	final ChangeAddress activity;
	StreetClickListener(ChangeAddress activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int pos, long arg3) {
		if (activity.selectedIndex != pos) {
			// Scrolls by row index times the tapped row's height, so position 3 with 80-pixel rows
			// goes to y 240.
			activity.addressScroll.smoothScrollTo(0, pos*view.getHeight());
			activity.selectedIndex = pos;
			activity.streetAdapter.notifyDataSetChanged();
			activity.regionAdapter.notifyDataSetChanged();
			activity.loadRegions(activity.streets.get(pos).getId());
		}
	}
	
}
