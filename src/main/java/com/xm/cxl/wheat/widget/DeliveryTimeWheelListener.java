/*
 * On every wheel change, records the current item's text as the dialog's selectedTime, which the
 * confirm button reports, and then refreshes the row text sizes.
 */
package com.xm.cxl.wheat.widget;

import com.xm.cxl.wheat.widget.wheel.view.OnWheelChangedListener;
import com.xm.cxl.wheat.widget.wheel.view.WheelView;

class DeliveryTimeWheelListener implements OnWheelChangedListener {
	final DeliveryTimeDialog dialog;

	DeliveryTimeWheelListener(DeliveryTimeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		String currentText = (String) dialog.adapter.getItemText(wheel
				.getCurrentItem());
		dialog.selectedTime = currentText;
		dialog.refreshTextSizes(currentText, dialog.adapter);
	}

}
