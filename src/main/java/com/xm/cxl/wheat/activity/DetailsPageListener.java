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
		if (index == 0) {
			detailsActivity.tab1Text.setTextSize(16);
			detailsActivity.tab2Text.setTextSize(14);
			detailsActivity.tab3Text.setTextSize(14);
			detailsActivity.tab1Line.setVisibility(View.VISIBLE);
			detailsActivity.tab2Line.setVisibility(View.INVISIBLE);
			detailsActivity.tab3Line.setVisibility(View.INVISIBLE);
		} else if (index == 1) {
			detailsActivity.tab2Text.setTextSize(16);
			detailsActivity.tab1Text.setTextSize(14);
			detailsActivity.tab3Text.setTextSize(14);
			detailsActivity.tab1Line.setVisibility(View.INVISIBLE);
			detailsActivity.tab2Line.setVisibility(View.VISIBLE);
			detailsActivity.tab3Line.setVisibility(View.INVISIBLE);
		} else if (index == 2) {
			detailsActivity.tab3Text.setTextSize(16);
			detailsActivity.tab1Text.setTextSize(14);
			detailsActivity.tab2Text.setTextSize(14);
			detailsActivity.tab1Line.setVisibility(View.INVISIBLE);
			detailsActivity.tab2Line.setVisibility(View.INVISIBLE);
			detailsActivity.tab3Line.setVisibility(View.VISIBLE);
		}
	}

}
