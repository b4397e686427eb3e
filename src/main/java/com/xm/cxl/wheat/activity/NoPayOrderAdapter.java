/*
 * Adapter for NOPayActivity's order list, with rows backed by activity.orders and, at the same
 * index, activity.orderItems. Each bind fills the serial number and fee, gives the row's grid a
 * NoPayImageAdapter for its thumbnails, styles the status view from the order's handle code, and
 * attaches pay and details listeners bound to the row's position.
 */
package com.xm.cxl.wheat.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.NoPayImage;

import java.util.List;

class NoPayOrderAdapter extends BaseAdapter {

	final NOPayActivity activity;

	NoPayOrderAdapter(final NOPayActivity activity) {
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
	public View getView(int position, View view, ViewGroup parent) {
		NoPayViewHolder viewHolder = null;
		// Only newly inflated rows run the view lookups; a recycled row's holder comes back from
		// its tag.
		if (view == null) {
			view = LayoutInflater.from(activity.getApplicationContext())
					.inflate(R.layout.item_nopay, null);
			viewHolder = new NoPayViewHolder(activity);
			viewHolder.snView = (TextView) view.findViewById(R.id.nopay_sn);
			viewHolder.priceView = (TextView) view
					.findViewById(R.id.nopay_price);
			viewHolder.statusView = (TextView) view
					.findViewById(R.id.nopay_status);
			viewHolder.detailsView = (TextView) view
					.findViewById(R.id.nopay_details);
			viewHolder.gridView = (GridView) view.findViewById(R.id.nopay_gv);
			view.setTag(viewHolder);
		} else {
			viewHolder = (NoPayViewHolder) view.getTag();
		}
		String orderSn = activity.orders.get(position).getOrderSn();
		String totalFee = activity.orders.get(position).getTotalFee();
		String handleCode = activity.orders.get(position).getHandleCode();

		viewHolder.snView.setText("订单编号：\t" + orderSn);
		viewHolder.priceView.setText("￥\t" + totalFee);
		// A new image adapter is made on every bind and kept in activity.imageAdapter, so that
		// field points at the grid bound most recently.
		if (viewHolder.gridView != null) {
			List<NoPayImage> items = activity.orderItems.get(position);
			activity.imageAdapter = new NoPayImageAdapter(activity, items);
			viewHolder.gridView.setAdapter(activity.imageAdapter);
		}
		// Handle codes 0 and 1 both make the status view clickable and give it the same text and
		// shopcart_shap background; any other code leaves those properties as the row last had
		// them.
		if (handleCode.equals("0")) {
			viewHolder.statusView.setClickable(true);
			viewHolder.statusView.setText("立即付款");
			viewHolder.statusView.setBackgroundResource(R.drawable.shopcart_shap);
		} else if (handleCode.equals("1")) {
			viewHolder.statusView.setClickable(true);
			viewHolder.statusView.setText("立即付款");
			viewHolder.statusView.setBackgroundResource(R.drawable.shopcart_shap);
		}
		// The pay and details listeners are attached whatever the handle code, and they are
		// rebuilt on each bind so that recycled rows use their new position.
		viewHolder.statusView.setOnClickListener(new NoPayPayListener(activity,
				position));
		viewHolder.detailsView.setOnClickListener(new NoPayDetailsListener(
				activity, position));
		return view;
	}
}
