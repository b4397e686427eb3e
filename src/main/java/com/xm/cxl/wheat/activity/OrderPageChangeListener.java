/*
 * Keeps the two tab headers of OrderDetailsActivity in step with its ViewPager. The tab for the
 * selected page takes the accent colour and shows its underline, while the other tab turns opaque
 * black and its underline goes invisible but keeps its space.
 */
package com.xm.cxl.wheat.activity;

import android.view.View;

class OrderPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
	final OrderDetailsActivity activity;

	OrderPageChangeListener(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Page 0 is the status tab and page 1 the detail tab; any other position leaves both tabs
		// as they were.
		if (position == 0) {
			activity.statusTab.setTextColor(0xff349f75);
			activity.detailTab.setTextColor(0xff000000);
			activity.statusLine.setVisibility(View.VISIBLE);
			activity.detailLine.setVisibility(View.INVISIBLE);
		} else if (position == 1) {
			activity.statusTab.setTextColor(0xff000000);
			activity.detailTab.setTextColor(0xff349f75);
			activity.statusLine.setVisibility(View.INVISIBLE);
			activity.detailLine.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

}
