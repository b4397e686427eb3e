/*
 * Adapter that renders the regions list of ChangeAddress as rows of names. It reads the list live,
 * so RegionCallback only has to notify it after appending.
 */
package com.xm.cxl.wheat.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xm.cxl.wheat.R;

class RegionAdapter extends BaseAdapter {
	final ChangeAddress activity;

	RegionAdapter(ChangeAddress activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Equals the list size, which is 0 when the list is empty.
		return activity.regions.size() > 0 ? activity.regions.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.regions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RegionViewHolder holder = null;
		// A recycled row already carries its holder in its tag, so inflation and view lookup
		// happen only for new rows.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(
					R.layout.changeaddress_item, null);
			holder = new RegionViewHolder(activity);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.changeaddress_region);
			convertView.setTag(holder);
		} else {
			holder = (RegionViewHolder) convertView.getTag();
		}
		String name = activity.regions.get(position).getName();
		holder.nameText.setText(name);
		return convertView;
	}

}
