/*
 * Binds the ManageAddressActivity's addresses list to list rows, one row per AddressInfo, and
 * reuses inflated rows through an AddressViewHolder stored in the view tag. Each bind attaches new
 * listeners that carry that row's address id. The checkbox calls setDefaultAddress, the edit area
 * opens AddressActivity, and the delete area asks the activity to confirm deletion. The adapter
 * reads the activity's list directly and keeps no copy, so any code that changes the list must
 * then call notifyDataSetChanged.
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
import com.xm.cxl.wheat.model.AddressInfo;

class AddressListAdapter extends BaseAdapter {
	final ManageAddressActivity activity;
	
	AddressListAdapter(ManageAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Gives the same result as addresses.size(): an empty list yields 0 rows.
		return 	activity.addresses.size() > 0 ? activity.addresses.size() : 0;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressViewHolder holder = null;
		// A null convertView means a new row, so the row is inflated and its views are looked up
		// once. A recycled row gets its holder back from the tag instead.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(
					R.layout.item_mgaddr, null);
			holder = new AddressViewHolder(activity);
			holder.nameText = (TextView) convertView.findViewById(R.id.mgaddr_tv1);
			holder.phoneText = (TextView) convertView.findViewById(R.id.mgaddr_tv3);
			holder.addressText = (TextView) convertView.findViewById(R.id.mgaddr_tv2);
			holder.defaultCheckBox = (CheckBox) convertView.findViewById(R.id.mgaddr_checkbox);
			holder.deleteLayout = (LinearLayout) convertView.findViewById(R.id.mgaddr_ll1);
			holder.editLayout = (LinearLayout) convertView.findViewById(R.id.mgaddr_ll2);
			holder.defaultLabel = (TextView) convertView.findViewById(R.id.mgaddr_tv6);
			convertView.setTag(holder);
		} else {
			holder = (AddressViewHolder) convertView.getTag();
		}
		// The default row is picked only by position: row 0 shows the default label and hides its
		// checkbox, whatever that address's is_default value is.
		if (position == 0) {
			holder.defaultCheckBox.setVisibility(View.INVISIBLE);
			holder.defaultLabel.setText("默认");
		} else {
			holder.defaultCheckBox.setVisibility(View.VISIBLE);
			// The unchecked reset runs while a recycled row still holds its previous
			// DefaultAddressCheckListener. That listener acts only on a checked state, so the
			// reset does not send a request.
			holder.defaultCheckBox.setChecked(false);
			holder.defaultLabel.setText("设为默认");
		}
		String name = activity.addresses.get(position).getName();
		String phone = activity.addresses.get(position).getPhone();
		String defaultAddr = activity.addresses.get(position).getAddress();
		activity.addresses.get(position).getIsDefault();
		String addrId = activity.addresses.get(position).getAddressId();

		holder.nameText.setText(name);
		holder.phoneText.setText(phone);
		holder.addressText.setText(defaultAddr);
		// Listeners are created on every bind because a reused row would otherwise keep the
		// previous address's id.
		holder.defaultCheckBox.setOnCheckedChangeListener(new DefaultAddressCheckListener(this, addrId, defaultAddr, phone));
		holder.editLayout.setOnClickListener(new EditAddressClickListener(this, addrId));
		holder.deleteLayout.setOnClickListener(new DeleteAddressListener(this,addrId));
		return convertView;
	}
}
