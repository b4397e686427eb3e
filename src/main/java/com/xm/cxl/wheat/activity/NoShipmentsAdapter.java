/*
 * Supplies the rows for NOShipmentsActivity from two lists the activity owns, orders and
 * orderItems, which must stay equal in length and order because a row position indexes both. Each
 * row shows the order number, total fee and status text. It also gets a goods grid backed by a
 * fresh NoShipmentsImageAdapter and a details control whose listener opens that order's details.
 */
package com.xm.cxl.wheat.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.NoShipmentsOrder;

import java.util.List;

class NoShipmentsAdapter extends BaseAdapter {

	final NOShipmentsActivity activity;

	NoShipmentsAdapter(NOShipmentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.orders.size() > 0 ? activity.orders.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		NoShipmentsHolder holder;
		// Only a new row is inflated and has its child views looked up; a recycled view already
		// carries its NoShipmentsHolder as its tag.
		if (v == null) {
			v = LayoutInflater.from(activity.getApplicationContext()).inflate(
					R.layout.item_noshipments, null);
			holder = new NoShipmentsHolder(activity);
			holder.snText = (TextView) v.findViewById(R.id.noship_sn);
			holder.priceText = (TextView) v.findViewById(R.id.noship_price);
			holder.remarkText = (TextView) v.findViewById(R.id.noship_tv);
			holder.statusText = (TextView) v.findViewById(R.id.noship_status);
			holder.detailsButton = (TextView) v
					.findViewById(R.id.noship_details);
			holder.goodsGrid = (GridView) v.findViewById(R.id.noship_gv);
			v.setTag(holder);
		} else {
			holder = (NoShipmentsHolder) v.getTag();
		}
		String orderSn = activity.orders.get(position).getOrderSn();
		String totalFee = activity.orders.get(position).getTotalFee();
		String orderStatus = activity.orders.get(position).getOrderStatus();
		holder.snText.setText("订单编号：\t" + orderSn);
		holder.priceText.setText("￥\t" + totalFee);
		holder.remarkText.setText(orderStatus);
		// The grid adapter is rebuilt on every bind so a recycled row shows the current position's
		// thumbnails. After each bind, activity.imageAdapter holds the adapter of the row bound
		// most recently.
		if (holder.goodsGrid != null) {
			List items = (List) activity.orderItems.get(position);
			activity.imageAdapter = new NoShipmentsImageAdapter(activity, items);
			holder.goodsGrid.setAdapter(activity.imageAdapter);
		}
		// A new listener bound to this position replaces the one left over from the row's earlier
		// use.
		View.OnClickListener detailsListener = new NoShipmentsDetailsClickListener(
				activity, position);
		holder.detailsButton.setOnClickListener(detailsListener);
		return v;
	}
}
