/*
 * List adapter over BalanceActivity's records; each row shows one balance change with its type,
 * amount, time and resulting balance. Rows reuse recycled views through a BalanceViewHolder stored
 * in the view's tag, so findViewById runs only when a row is first inflated. The adapter reads the
 * activity's list live, so callers add records and then call notifyDataSetChanged.
 */
package com.xm.cxl.wheat.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xm.cxl.wheat.R;

/*
 * 自定义适配器
 */
class BalanceAdapter extends BaseAdapter{ 
	private final BalanceActivity activity;
	BalanceAdapter(BalanceActivity activity){
		this.activity = activity;
	}
	@Override
	public int getCount() {
		// Same as records.size(), since a size is never negative; an empty list gives zero rows.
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
		BalanceViewHolder holder = null;
		if(convertView == null){
			// With a null parent, the inflater does not apply the item layout root's layout_
			// attributes against the list.
			convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.item_balance_lv, null);
			holder = new BalanceViewHolder(activity);
			holder.titleView = (TextView) convertView.findViewById(R.id.balance_lv_user);
			holder.amountView = (TextView) convertView.findViewById(R.id.balance_lv_money);
			holder.timeView = (TextView) convertView.findViewById(R.id.balance_lv_time);
			holder.priceView = (TextView) convertView.findViewById(R.id.balance_lv_price);
			convertView.setTag(holder);
		}else{
			holder = (BalanceViewHolder) convertView.getTag();
		}
		String title = activity.records.get(position).getType();
		String amount = activity.records.get(position).getAmount();
		String time = activity.records.get(position).getChangeTime();
		String price = activity.records.get(position).getUserMoney();
		holder.titleView.setText(title);
		// The amount is always prefixed with '+', so "20" displays as "+20".
		holder.amountView.setText("+"+amount);
		holder.timeView.setText(time);
		holder.priceView.setText(price);
		return convertView;
	}
	
}
