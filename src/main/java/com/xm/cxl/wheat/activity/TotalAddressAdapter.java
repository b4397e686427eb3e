/*
 * Adapter for TotalAddressActivity's addresses that renders each address row and wires its
 * actions. Each bind attaches fresh listeners that carry the row's address id: the checkbox calls
 * setDefaultAddress, the edit area opens AddressActivity and the delete area asks for
 * confirmation. The first position is shown as the default address. The activity field is
 * package-visible because those listeners reach the screen through it.
 */
package com.xm.cxl.wheat.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.cxl.wheat.R;

class TotalAddressAdapter extends BaseAdapter{
	final TotalAddressActivity activity;
	TotalAddressAdapter(TotalAddressActivity activity){
		this.activity = activity;
	}
	@Override
	public int getCount() {
		return (activity.addresses.size() > 0) ? activity.addresses.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TotalAddressViewHolder holder = null;
		if(convertView == null){
			convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.item_mgaddr, null);
			holder = new TotalAddressViewHolder(activity);
			holder.nameView = (TextView) convertView.findViewById(R.id.mgaddr_tv1);
			holder.phoneView = (TextView) convertView.findViewById(R.id.mgaddr_tv3);
			holder.addressView = (TextView) convertView.findViewById(R.id.mgaddr_tv2);
			holder.defaultCheckBox = (CheckBox) convertView.findViewById(R.id.mgaddr_checkbox);
			holder.deleteLayout = (LinearLayout) convertView.findViewById(R.id.mgaddr_ll1);
			holder.editLayout = (LinearLayout) convertView.findViewById(R.id.mgaddr_ll2);
			holder.defaultLabel = (TextView) convertView.findViewById(R.id.mgaddr_tv6);
			convertView.setTag(holder);
		}else{
			holder = (TotalAddressViewHolder) convertView.getTag();
		}
		// Row 0 is treated as the default: its checkbox is hidden and its label reads 默认. Every
		// other row shows an unchecked box labelled 设为默认.
		if(position == 0){
			holder.defaultCheckBox.setVisibility(View.INVISIBLE);
			holder.defaultLabel.setText("默认");
		}else{
			holder.defaultCheckBox.setVisibility(View.VISIBLE);
			// Unchecking happens before the new listener is set. On a recycled view only the old
			// listener sees it, and AddressDefaultListener ignores false, so no default change is
			// sent.
			holder.defaultCheckBox.setChecked(false);
			holder.defaultLabel.setText("设为默认");
		}
		String name = activity.addresses.get(position).getName();
		String phone = activity.addresses.get(position).getPhone();
		String address = activity.addresses.get(position).getAddress();
		final String addressId = activity.addresses.get(position).getAddressId();
		holder.nameView.setText(name);
		holder.phoneView.setText(phone);
		holder.addressView.setText(address);
		// Listeners are recreated on every bind because a recycled view may now show a different
		// address id.
		holder.defaultCheckBox.setOnCheckedChangeListener(new AddressDefaultListener(this, addressId));
		holder.editLayout.setOnClickListener(new AddressEditListener(this, addressId));
		holder.deleteLayout.setOnClickListener(new AddressDeleteListener(this, addressId));
		return convertView;
	}
	
}
