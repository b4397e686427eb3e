/*
 * Adapter for the street list of ChangeAddress that draws the row at selectedIndex with the
 * selected background and green text.
 */
package com.xm.cxl.wheat.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xm.cxl.wheat.R;

class StreetAdapter extends BaseAdapter {
	final ChangeAddress activity;

	StreetAdapter(ChangeAddress activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Equals the list size, which is 0 when the list is empty.
		return activity.streets.size() > 0 ? activity.streets.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.streets.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StreetViewHolder holder = null;
		// New rows are inflated once and keep their holder in the tag; recycled rows reuse it.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(
					R.layout.item_category_list, null);
			holder = new StreetViewHolder(activity);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.tv_category_list);
			convertView.setTag(holder);
		} else {
			holder = (StreetViewHolder) convertView.getTag();
		}
		String name = activity.streets.get(position).getName();
		holder.nameText.setText(name);
		// Both branches set the background and colour because recycled views keep their last look;
		// after moving from street 0 to 2, the reused row at 0 must drop its highlight.
		if (activity.selectedIndex == position) {
			convertView.setBackgroundResource(R.drawable.drawable_common_category_list_s);
			holder.nameText.setTextColor(activity.getResources().getColor(R.color.green));
		} else {
			convertView.setBackgroundResource(R.drawable.drawable_common_category_list);
			holder.nameText.setTextColor(activity.getResources().getColor(R.color.font));
		}
		return convertView;
	}
	
}
