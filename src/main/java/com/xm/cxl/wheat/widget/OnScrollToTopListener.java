/*
 * Callback fired by MyHideListView when it over-scrolls.
 */
package com.xm.cxl.wheat.widget;

public interface OnScrollToTopListener {
	void onScrollToTop();
}
