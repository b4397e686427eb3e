/*
 * Binds MyOrdersActivity's orders list to list rows. Each row shows the order number, the total
 * price, a status button chosen by the order's handle_code, a details button, and a grid of goods
 * thumbnails. The thumbnails come from activity.orderItems at the same index as the order, so
 * orders and orderItems must stay the same length and in the same order. Rows are reused through
 * an OrderViewHolder stored in the view tag, and every bind resets the status button and rebinds
 * all listeners to the current position.
 */
package com.xm.cxl.wheat.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.IndentOrderItem;
import com.xm.cxl.wheat.model.OrdersImage;

import java.util.List;

class OrdersAdapter extends BaseAdapter {
	final MyOrdersActivity activity;
	
	OrdersAdapter(MyOrdersActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// Gives the same result as orders.size(): an empty list yields 0 rows.
		return activity.orders.size() > 0 ? activity.orders.size(): 0;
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
		OrderViewHolder orderHolder = null;
		// A null convertView means a new row, so the layout is inflated and its views are looked
		// up once.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(
					R.layout.item_myorders, null);
			orderHolder = new OrderViewHolder(activity);
			
			orderHolder.orderSn = (TextView) convertView.findViewById(R.id.orders_sn);
			orderHolder.price = (TextView) convertView.findViewById(R.id.orders_price);
			orderHolder.status = (TextView) convertView.findViewById(R.id.orders_status);
			orderHolder.details = (TextView) convertView.findViewById(R.id.orders_details);
			orderHolder.goodsGrid = (GridView) convertView.findViewById(R.id.orders_gv);
			convertView.setTag(orderHolder);
		} else {
			orderHolder = (OrderViewHolder) convertView.getTag();
		}
		String orderCode = activity.orders.get(position).getOrderSn();
		String price = activity.orders.get(position).getTotalFee();
		String status = activity.orders.get(position).getHandleCode();
		orderHolder.orderSn.setText("订单编号：\t"+orderCode);
		orderHolder.price.setText("￥\t"+price);
		// The grid is looked up only when a row is inflated. If the layout has no view with that
		// id, the thumbnail step is skipped.
		if (orderHolder.goodsGrid!=null) {
			// orderItems is a parallel list filled by OrdersListCallback. Index i holds the
			// thumbnails of orders.get(i).
			List<OrdersImage> imageUrls = (List<OrdersImage>) activity.orderItems.get(position);
			// A new image adapter is made for each bind, and activity.imageAdapter is overwritten.
			// After a scroll, that field refers to the most recently bound row's grid.
			activity.imageAdapter = new OrderImageAdapter(activity, imageUrls);
			orderHolder.goodsGrid.setAdapter(activity.imageAdapter);
			activity.imageAdapter.notifyDataSetChanged();
		}
		//根据订单状态设置按钮的文字、样式和点击事件
		if (status.equals("0")) {
			orderHolder.status.setClickable(true);
			orderHolder.status.setText("立即付款");
			orderHolder.status.setBackgroundResource(R.drawable.shopcart_shap);
			orderHolder.status.setOnClickListener(new PayClickListener(activity, position));
		}
		else if (status.equals("1")) {
			orderHolder.status.setClickable(true);
			orderHolder.status.setText("立即付款");
			orderHolder.status.setBackgroundResource(R.drawable.shopcart_shap);
			orderHolder.status.setOnClickListener(new PayClickListener(activity, position));
		}
		else if (status.equals("2")) {	
			orderHolder.status.setClickable(true);
			orderHolder.status.setText("物流跟踪");
			orderHolder.status.setBackgroundResource(R.drawable.shopcart_shap);
			orderHolder.status.setOnClickListener(new MyOrdersStaffMapListener(activity, position));
		}
		else if (status.equals("3")) {
			// Grey states turn clickability off and do not remove the listener. A listener left
			// from a previously bound row stays attached, but a non-clickable view does not fire
			// it.
			orderHolder.status.setClickable(false);
			orderHolder.status.setText("订单超时");
			orderHolder.status.setBackgroundResource(R.drawable.button_grey_shap);
		}
		else if (status.equals("4")) {
			orderHolder.status.setClickable(true);
			orderHolder.status.setText("去评价");
			orderHolder.status.setBackgroundResource(R.drawable.shopcart_shap);
			orderHolder.status.setOnClickListener(new MyOrdersEvaluateListener(activity, position));
		}
		else if (status.equals("5")) {
			orderHolder.status.setClickable(false);
			orderHolder.status.setText("订单完成");
			orderHolder.status.setBackgroundResource(R.drawable.button_grey_shap);
		}
		else if (status.equals("6")) {
			orderHolder.status.setClickable(true);
			orderHolder.status.setText("确认收货");
			orderHolder.status.setBackgroundResource(R.drawable.shopcart_shap);
			orderHolder.status.setOnClickListener(new ConfirmReceiptListener(activity, position));
		}
		else if (status.equals("7")) {
			orderHolder.status.setClickable(false);
			orderHolder.status.setText("退货中");
			orderHolder.status.setBackgroundResource(R.drawable.button_grey_shap);
		}
		else if (status.equals("8")) {
			orderHolder.status.setClickable(false);
			orderHolder.status.setText("配货完成");
			orderHolder.status.setBackgroundResource(R.drawable.button_grey_shap);
		}
		else if (status.equals("9")) {
			orderHolder.status.setClickable(false);
			orderHolder.status.setText("配货中");
			orderHolder.status.setBackgroundResource(R.drawable.button_grey_shap);
		}
		else if (status.equals("10")) {
			orderHolder.status.setClickable(false);
			orderHolder.status.setText("已取消");
			orderHolder.status.setBackgroundResource(R.drawable.button_grey_shap);
		}
		else if (status.equals("11")) {
			orderHolder.status.setClickable(false);
			orderHolder.status.setText("退货完成");
			orderHolder.status.setBackgroundResource(R.drawable.button_grey_shap);
		}
		else if (status.equals("12")) {
			orderHolder.status.setClickable(false);
			orderHolder.status.setText("已拒收");
			orderHolder.status.setBackgroundResource(R.drawable.button_grey_shap);
		}
		// The details listener is created again on every bind so that it points at this row's
		// position.
		orderHolder.details.setOnClickListener(new OrderDetailsClickListener(activity, position));
		
		return convertView;
	}
}
