/*
 * Keeps the three tab headers of a DetailsActivity in step with its ViewPager. When a page is
 * selected, the matching header's text grows and its underline shows, while the other two shrink
 * and hide their underlines. Only page selection is handled; the scroll callbacks are left empty.
 */
package com.xm.cxl.wheat.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class DetailsPageListener implements ViewPager.OnPageChangeListener {

	final DetailsActivity detailsActivity;

	DetailsPageListener(DetailsActivity detailsActivity) {
		this.detailsActivity = detailsActivity;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int index) {
		// Pages 0, 1 and 2 map to headers rl1, rl2 and rl3. The selected one gets size 16 and a
		// VISIBLE line, and the others get 14 and INVISIBLE, which keeps their space so the row
		// does not shift. Any other index changes nothing.
		if (index == 0) {
			detailsActivity.details_rl1_tv.setTextSize(16);
			detailsActivity.details_rl2_tv.setTextSize(14);
			detailsActivity.details_rl3_tv.setTextSize(14);
			detailsActivity.details_rl1_line.setVisibility(View.VISIBLE);
			detailsActivity.details_rl2_line.setVisibility(View.INVISIBLE);
			detailsActivity.details_rl3_line.setVisibility(View.INVISIBLE);
		} else if (index == 1) {
			detailsActivity.details_rl2_tv.setTextSize(16);
			detailsActivity.details_rl1_tv.setTextSize(14);
			detailsActivity.details_rl3_tv.setTextSize(14);
			detailsActivity.details_rl1_line.setVisibility(View.INVISIBLE);
			detailsActivity.details_rl2_line.setVisibility(View.VISIBLE);
			detailsActivity.details_rl3_line.setVisibility(View.INVISIBLE);
		} else if (index == 2) {
			detailsActivity.details_rl3_tv.setTextSize(16);
			detailsActivity.details_rl1_tv.setTextSize(14);
			detailsActivity.details_rl2_tv.setTextSize(14);
			detailsActivity.details_rl1_line.setVisibility(View.INVISIBLE);
			detailsActivity.details_rl2_line.setVisibility(View.INVISIBLE);
			detailsActivity.details_rl3_line.setVisibility(View.VISIBLE);
		}
	}

}
