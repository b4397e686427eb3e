/*
 * Wheel adapter that inflates an item layout, fills its TextView with text from the subclass, and
 * gives the current item a larger text size than the others. Subclasses supply only the count and
 * the text per index; a caller such as WheelView asks for each visible index and passes back the
 * view it cached for that index, so a view is inflated only once per index.
 */
package com.xm.cxl.wheat.widget.wheel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Wheel adapter whose items are text views inflated from an item layout.
 */
public abstract class AbstractWheelTextAdapter {
	protected LayoutInflater inflater;
	protected int itemResourceId;
	protected int itemTextResourceId;
	private int currentIndex;
	private int maxsize;
	private int minsize;
	/**
	 * Every TextView handed out so far; a view gets its text size only the first time it appears
	 * here.
	 */
	private ArrayList<View> itemViews = new ArrayList<View>();

	protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource,
			int currentIndex, int maxsize, int minsize) {
		this.itemResourceId = itemResource;
		this.itemTextResourceId = itemTextResource;
		this.currentIndex = currentIndex;
		this.maxsize = maxsize;
		this.minsize = minsize;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setItemTextResource(int itemTextResourceId) {
		this.itemTextResourceId = itemTextResourceId;
	}

	public ArrayList<View> getItemViews() {
		return itemViews;
	}

	public abstract int getItemsCount();

	protected abstract CharSequence getItemText(int index);

	public View getItem(int index, View convertView, ViewGroup parent) {
		// An out-of-range index yields null instead of a view.
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		if (convertView == null) {
			convertView = inflater.inflate(itemResourceId, parent, false);
		}
		// An itemTextResourceId of 0 means the inflated root is itself the TextView.
		TextView textView = (TextView) (itemTextResourceId == 0 ? convertView : convertView.findViewById(itemTextResourceId));
		if (!itemViews.contains(textView)) {
			itemViews.add(textView);
			// Size comes from the currentIndex given to the constructor, so a reused view keeps
			// the size it got on first use.
			textView.setTextSize(index == currentIndex ? maxsize : minsize);
		}
		textView.setText(getItemText(index));
		return convertView;
	}
}
