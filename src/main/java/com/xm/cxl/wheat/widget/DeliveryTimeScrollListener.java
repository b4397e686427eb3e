/*
 * Resizes the wheel's row texts when a scroll settles, using the text of the current item; the
 * stored selection itself is updated by DeliveryTimeWheelListener.
 */
package com.xm.cxl.wheat.widget;

import com.xm.cxl.wheat.widget.wheel.view.OnWheelScrollListener;
import com.xm.cxl.wheat.widget.wheel.view.WheelView;

class DeliveryTimeScrollListener implements OnWheelScrollListener {
	final DeliveryTimeDialog dialog;

	DeliveryTimeScrollListener(DeliveryTimeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		String currentText = (String) dialog.adapter.getItemText(wheel
				.getCurrentItem());
		dialog.refreshTextSizes(currentText, dialog.adapter);
	}

}
