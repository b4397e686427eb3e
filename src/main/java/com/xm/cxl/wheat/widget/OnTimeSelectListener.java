/*
 * Receives the delivery time confirmed in DeliveryTimeDialog.
 */
package com.xm.cxl.wheat.widget;

public interface OnTimeSelectListener {
	public void onTimeSelected(String date);
}
