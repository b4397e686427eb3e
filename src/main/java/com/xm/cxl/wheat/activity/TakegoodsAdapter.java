/*
 * Builds the rows of NOTakegoodsActivity's order list from its orders and orderItems lists, which
 * must stay equal in length and order because position indexes both. A row shows the order number,
 * total fee and status, and fills its goods grid through a new TakegoodsImageAdapter. It also gets
 * two position-bound listeners: the status text opens the map for that order's staff value, and
 * the details control opens the order details.
 */
package com.xm.cxl.wheat.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.TakegoodsOrder;

import java.util.List;

class TakegoodsAdapter extends BaseAdapter {
	final NOTakegoodsActivity activity;

	TakegoodsAdapter(NOTakegoodsActivity activity) {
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
		TakegoodsHolder holder;
		// Only new rows are inflated and looked up; recycled ones reuse the TakegoodsHolder stored
		// as their tag.
		if (v == null) {
			v = LayoutInflater.from(activity.getApplicationContext()).inflate(
					R.layout.item_notkgoods, null);
			holder = new TakegoodsHolder(activity);
			holder.snText = (TextView) v.findViewById(R.id.notkgoods_sn);
			holder.priceText = (TextView) v.findViewById(R.id.notkgoods_price);
			holder.remarkText = (TextView) v.findViewById(R.id.notkgoods_tv);
			holder.statusText = (TextView) v.findViewById(R.id.notkgoods_status);
			holder.detailsButton = (TextView) v
					.findViewById(R.id.notkgoods_details);
			holder.goodsGrid = (GridView) v.findViewById(R.id.notkgoods_gv);
			v.setTag(holder);
		} else {
			holder = (TakegoodsHolder) v.getTag();
		}
		String orderSn = activity.orders.get(position).getOrderSn();
		String orderStatus = activity.orders.get(position).getOrderStatus();
		String totalFee = activity.orders.get(position).getTotalFee();
		holder.snText.setText("订单编号：\t" + orderSn);
		holder.priceText.setText("￥\t" + totalFee);
		holder.remarkText.setText(orderStatus);
		// The grid adapter is rebuilt on each bind so a recycled row shows this position's
		// thumbnails; activity.imageAdapter keeps the last one built.
		if (holder.goodsGrid != null) {
			List items = (List) activity.orderItems.get(position);
			activity.imageAdapter = new TakegoodsImageAdapter(
					activity, items);
			holder.goodsGrid.setAdapter(activity.imageAdapter);
		}
		// Fresh listeners replace the ones left from the row's earlier position.
		View.OnClickListener mapListener = new TakegoodsMapClickListener(
				activity, position);
		holder.statusText.setOnClickListener(mapListener);
		View.OnClickListener detailsListener = new TakegoodsDetailsClickListener(
				activity, position);
		holder.detailsButton.setOnClickListener(detailsListener);
		return v;
	}

}
