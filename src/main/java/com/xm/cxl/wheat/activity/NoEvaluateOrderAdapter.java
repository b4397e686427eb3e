/*
 * Adapter for the list of orders awaiting evaluation. It reads rows directly from the activity's
 * orders and orderItems lists, which must have the same length. Each row shows the order's serial
 * number, total fee and status text plus a grid of its thumbnails. Its status view opens the
 * evaluate screen and its details view opens order details, each through a listener bound to the
 * row's position.
 */
package com.xm.cxl.wheat.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.NoEvaluateImage;

import java.util.List;

class NoEvaluateOrderAdapter extends BaseAdapter {

	final NOEvaluateActivity activity;

	NoEvaluateOrderAdapter(final NOEvaluateActivity activity) {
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
		NoEvaluateViewHolder viewHolder = null;
		// A recycled row keeps its holder in the view tag, so the findViewById lookups run only
		// once per inflated row.
		if (view == null) {
			view = LayoutInflater.from(activity.getApplicationContext())
					.inflate(R.layout.item_noevaluate, null);
			viewHolder = new NoEvaluateViewHolder(activity);
			viewHolder.snView = (TextView) view
					.findViewById(R.id.noevaluate_sn);
			viewHolder.priceView = (TextView) view
					.findViewById(R.id.noevaluate_price);
			viewHolder.contentView = (TextView) view
					.findViewById(R.id.noevaluate_tv);
			viewHolder.statusView = (TextView) view
					.findViewById(R.id.noevaluate_status);
			viewHolder.detailsView = (TextView) view
					.findViewById(R.id.noevaluate_details);
			viewHolder.gridView = (GridView) view.findViewById(R.id.noevaluate_gv);
			view.setTag(viewHolder);
		} else {
			viewHolder = (NoEvaluateViewHolder) view.getTag();
		}
		String orderSn = activity.orders.get(position)
				.getOrderSn();
		String totalFee = activity.orders.get(position)
				.getTotalFee();
		String orderStatus = activity.orders.get(position)
				.getOrderStatus();
		
		viewHolder.snView.setText("订单编号：\t" + orderSn);
		viewHolder.priceView.setText( "￥\t" + totalFee);
		viewHolder.contentView.setText(orderStatus);
		// A new NoEvaluateImageAdapter is built on every bind and also stored in
		// activity.imageAdapter, so that field always refers to the grid bound most recently.
		if(viewHolder.gridView != null) {
			List<NoEvaluateImage> items = activity.orderItems.get(position);
			activity.imageAdapter = new NoEvaluateImageAdapter(activity, items);
			viewHolder.gridView.setAdapter(activity.imageAdapter);
		}
		// Listeners are replaced on every bind, so a recycled row acts on its current position and
		// never on the position it had before.
		viewHolder.statusView.setOnClickListener(new NoEvaluateEvaluateListener(activity, position));
		viewHolder.detailsView.setOnClickListener(new NoEvaluateDetailsListener(activity, position));
		return view;
	}
}
