package com.xm.cxl.wheat.widget.wheel.view;

/**
 * Wheel changed listener interface.
 */
public interface OnWheelChangedListener {
	/**
	 * Runs only on a real index change, once per step while dragging.
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
