/*
 * Feeds the delivery-time wheel from a list of strings that it shares with DeliveryTimeDialog.
 * Rows that DeliveryTimesCallback adds later appear once the wheel re-reads the adapter.
 */
package com.xm.cxl.wheat.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.widget.wheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;

/**
 * Delivery time adapter
 */
class DeliveryTimeAdapter extends AbstractWheelTextAdapter {
	// Delivery times to be shown
	ArrayList<String> times;
	final DeliveryTimeDialog dialog;

	/**
	 * Constructor
	 */
	protected DeliveryTimeAdapter(DeliveryTimeDialog dialog, Context context,
			ArrayList times, int current, int selectedTextSize,
			int normalTextSize) {
		super(
				context,
				com.xm.cxl.wheat.R.layout.item_birth_year,
				0,
				current,
				selectedTextSize,
				normalTextSize);
		this.dialog = dialog;
		this.times = times;

		// Row text is written into the tempValue view of each inflated item.
		setItemTextResource(R.id.tempValue);
	}

	@Override
	public int getItemsCount() {
		// Reads the shared list live, so the count stays 0 until the times arrive.
		return times.size();
	}

	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		return super.getItem(index, cachedView, parent);
	}

	@Override
	protected CharSequence getItemText(int index) {
		return "" + times.get(index);
	}
}
