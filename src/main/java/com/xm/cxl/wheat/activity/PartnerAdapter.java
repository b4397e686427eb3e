/*
 * Builds the rows of PartnerActivity's list from its partners list. Each row loads the avatar
 * through the activity's imageLoader, shows the user name and alias, and shows the registration
 * time formatted by DateUtil after a fixed offset is added. Views are inflated once per row and
 * reused through a PartnerHolder tag.
 */
package com.xm.cxl.wheat.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.PartnerUser;
import com.xm.cxl.wheat.util.DateUtil;

class PartnerAdapter extends BaseAdapter {
	final PartnerActivity activity;

	PartnerAdapter(PartnerActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.partners.size() > 0 ? activity.partners.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.partners.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PartnerHolder holder;
		View v = convertView;
		if (v == null) {
			v = LayoutInflater.from(activity.getApplicationContext()).inflate(
					R.layout.item_partner_lv, null);
			holder = new PartnerHolder(activity);
			holder.imageView = (ImageView) v.findViewById(R.id.partner_img);
			holder.nameText = (TextView) v.findViewById(R.id.partner_name);
			holder.aliasText = (TextView) v.findViewById(R.id.partner_alias);
			holder.dateText = (TextView) v.findViewById(R.id.partner_date);
			v.setTag(holder);
		} else {
			holder = (PartnerHolder) v.getTag();
		}
		String avatar = activity.partners.get(position).getAvatar();
		String userName = activity.partners.get(position).getUserName();
		String alias = activity.partners.get(position).getAlias();
		// reg_time must be a decimal integer string in int range, or parseInt throws. For example,
		// 1500000000 becomes the string 1500028800 before it is formatted.
		String regTime = activity.partners.get(position).getRegTime();
		// shift the timestamp by eight hours (28800 seconds)
		regTime = Integer.parseInt(regTime) + 28800 + "";
		// The avatar path from avatar_img_big is relative, so a fixed base address is prepended
		// before loading.
		String imgUrl = "http://www.shop.example/" + avatar;
		activity.imageLoader.display(holder.imageView, imgUrl,
				activity.bitmapDisplayer);
		holder.nameText.setText(userName);
		holder.aliasText.setText(alias);
		String mDate = DateUtil.formatTimestamp(regTime,
				"yyyy-MM-dd HH:mm:ss");
		holder.dateText.setText(mDate);
		return v;
	}

}
