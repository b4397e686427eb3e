/*
 * Reports a scroll as vertical when its Y movement is larger than its X movement: dx 3 and dy 10
 * give true, and equal distances give false.
 */
package com.xm.cxl.wheat.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class VerticalScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
	final MyScrollView scrollView;

	VerticalScrollGestureListener(MyScrollView scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return Math.abs(distanceY) > Math.abs(distanceX);
	}
}
