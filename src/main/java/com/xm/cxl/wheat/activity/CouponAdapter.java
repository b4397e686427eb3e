/*
 * Adapter for CouponActivity's records that draws each coupon in item_coupon_lv with its name,
 * value, minimum order and end date. A CouponViewHolder in the row tag caches the views across
 * recycling. Records are read live; CouponListCallback fills them.
 */
package com.xm.cxl.wheat.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xm.cxl.wheat.R;

// 自定义适配器
class CouponAdapter extends BaseAdapter{ 
	private final CouponActivity activity;
	CouponAdapter(CouponActivity activity){
		this.activity = activity;
	}
	@Override
	public int getCount() {
		// Equals records.size(); an empty list gives no rows.
		return (activity.records.size() > 0) ? activity.records.size():0;
	}

	@Override
	public Object getItem(int position) {
		return activity.records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CouponViewHolder holder = null;
		if(convertView == null){
			convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.item_coupon_lv, null);
			holder = new CouponViewHolder(activity);
			holder.titleView = (TextView) convertView.findViewById(R.id.coupon_name);
			holder.priceView = (TextView) convertView.findViewById(R.id.coupon_money);
			// countView shows the minimum-order text and timeView the end-date text.
			holder.countView = (TextView) convertView.findViewById(R.id.coupon_min_goods_amount);
			holder.timeView = (TextView) convertView.findViewById(R.id.coupon_enddate);
			convertView.setTag(holder);
		}else{
			holder = (CouponViewHolder) convertView.getTag();
		}
		String title = activity.records.get(position).getTypeName();
		String price = activity.records.get(position).getTypeMoney();
		String minAmount = activity.records.get(position).getMinGoodsAmount();
		String endDate = activity.records.get(position).getUseEnddate();
		holder.titleView.setText(title);
		holder.priceView.setText(price);
		// For example, a minAmount of "50" becomes 单笔订单满50元可使用.
		holder.countView.setText("单笔订单满"+minAmount+"元可使用");
		holder.timeView.setText("请在"+endDate+"之前使用");
		
		return convertView;
	}
	
}
