/*
 * Adapter for BrokerageActivity's records; each row shows the account mobile, the earned money,
 * the order total and the formatted order time. Views are cached in a BrokerageViewHolder set as
 * the row tag. The data is read live from the activity's list, which BrokerageCallback fills.
 */
package com.xm.cxl.wheat.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.util.DateUtil;

/*
 * 自定义适配器
 */
class BrokerageAdapter extends BaseAdapter{ 
	private final BrokerageActivity activity;
	BrokerageAdapter(BrokerageActivity activity){
		this.activity = activity;
	}
	@Override
	public int getCount() {
		// Same as records.size(); zero rows until the callback adds entries.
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
		BrokerageViewHolder holder = null;
		if(convertView == null){
			convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.item_bro_lv, null);
			holder = new BrokerageViewHolder(activity);
			holder.titleView = (TextView) convertView.findViewById(R.id.bro_lv_user);
			holder.amountView = (TextView) convertView.findViewById(R.id.bro_lv_money);
			holder.timeView = (TextView) convertView.findViewById(R.id.bro_lv_time);
			holder.priceView = (TextView) convertView.findViewById(R.id.bro_lv_price);
			convertView.setTag(holder);
		}else{
			holder = (BrokerageViewHolder) convertView.getTag();
		}
		// 账号号码
		String title = activity.records.get(position).getMobile();
		// 收益
		String amount = activity.records.get(position).getMoney();
		// 订单时间
		String addTime = activity.records.get(position).getAddTime();
		// 订单商品总金额
		String goodsAmount = activity.records.get(position).getGoodsAmount();
		// 订单运费金额
		String shippingFee = activity.records.get(position).getShippingFee();
		// 订单总价
		String time = String.valueOf(Float.parseFloat(goodsAmount)+Float.parseFloat(shippingFee));
		holder.titleView.setText(title);
		holder.amountView.setText("+"+amount);
		holder.priceView.setText("消费金额¥"+time+"元");
		// add_time must be an integer string. 28800 is added to it before DateUtil formats it as
		// yyyy-MM-dd HH:mm:ss, and the variable time is reused for that date after the total has
		// already gone to priceView.
		String addTime2 = String.valueOf(Integer.parseInt(addTime)+28800);
	    time = DateUtil.formatTimestamp(addTime2, "yyyy-MM-dd HH:mm:ss");
		holder.timeView.setText(time);
		return convertView;
	}
	
}
