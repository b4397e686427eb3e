/*
 * List view that calls an OnScrollToTopListener each time the framework asks it to over-scroll.
 */
package com.xm.cxl.wheat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyHideListView extends ListView {
	private OnScrollToTopListener scrollToTopListener;

	public MyHideListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
		super.onScrollChanged(left, top, oldLeft, oldTop);
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
			int scrollY, int scrollRangeX, int scrollRangeY,
			int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		// The listener fires on every call, with no check of the direction or size of deltaY, and
		// the scroll is still handled by the superclass.
		if (scrollToTopListener != null) {
			scrollToTopListener.onScrollToTop();
		}
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY,
				scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY,
				isTouchEvent);
	}

	/**
	 * Passing null stops the callbacks.
	 */
	public void setOnScroll2TopListener(OnScrollToTopListener scroll2TopListener) {
		scrollToTopListener = scroll2TopListener;
	}
}
