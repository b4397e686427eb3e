/*
 * Adapter for BonusActivity's records that draws each bonus with the coupon row layout: name,
 * money, minimum order amount and end date. Views are cached in a BonusViewHolder attached as the
 * row's tag. Data is read live from the activity's list, which BonusCallback fills before calling
 * notifyDataSetChanged.
 */
package com.xm.cxl.wheat.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xm.cxl.wheat.R;

// 自定义适配器
class BonusAdapter extends BaseAdapter{ 
	private final BonusActivity activity;
	BonusAdapter(BonusActivity activity){
		this.activity = activity;
	}
	@Override
	public int getCount() {
		// Equivalent to records.size(); zero while no bonuses have loaded.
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
		BonusViewHolder holder = null;
		if(convertView == null){
			convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.item_coupon_lv, null);
			holder = new BonusViewHolder(activity);
			holder.titleView = (TextView) convertView.findViewById(R.id.coupon_name);
			holder.moneyView = (TextView) convertView.findViewById(R.id.coupon_money);
			holder.minAmountView = (TextView) convertView.findViewById(R.id.coupon_min_goods_amount);
			holder.endDateView = (TextView) convertView.findViewById(R.id.coupon_enddate);
			convertView.setTag(holder);
		}else{
			holder = (BonusViewHolder) convertView.getTag();
		}
	      String title = activity.records.get(position).getTypeName();
	      String money = activity.records.get(position).getTypeMoney();
	      String minAmount = activity.records.get(position).getMinGoodsAmount();
	      String endDate = activity.records.get(position).getUseEnddate();
	      holder.titleView.setText(title);
	      holder.moneyView.setText(money);
	      // Raw values are wrapped into sentences: a minAmount of "100" reads 单笔订单满100元可使用, and
	      // the end date is wrapped the same way with 请在…之前使用.
	      holder.minAmountView.setText("单笔订单满"+minAmount+"元可使用");
	      holder.endDateView.setText("请在"+endDate+"之前使用");
		return convertView;
	}
	
}
