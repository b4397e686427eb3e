package com.xm.cxl.wheat.widget.wheel.view;

/**
 * Wheel scrolled listener interface.
 */
public interface OnWheelScrollListener {
	/**
	 * Started on touch down and finished on up or cancel, taps included, only when the wheel has
	 * items.
	 */
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
