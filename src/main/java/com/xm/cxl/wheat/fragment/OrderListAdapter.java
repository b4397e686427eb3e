/*
 * Adapter for IndentFragment's order list. It reads orders for each row's text, and orderItems at
 * the same position for the row's thumbnail grid. Rows are recycled through an OrderViewHolder
 * stored in the view tag. Each bind sets the order number and total, builds a new
 * OrderThumbAdapter for the row's images, and maps handle_code to the status button's label,
 * background and listener. Listeners carry the row position so they can look the order up later.
 */
package com.xm.cxl.wheat.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.xm.cxl.wheat.R;

import java.util.List;

class OrderListAdapter extends BaseAdapter {

    final IndentFragment indentFragment;

    OrderListAdapter(IndentFragment indentFragment) {

        this.indentFragment = indentFragment;
    }

    @Override
    public int getCount() {
        // The conditional yields the size whenever it is non-negative, so the count is simply
        // orders.size().
        return indentFragment.orders.size() > 0 ? indentFragment.orders.size():0;
    }

    @Override
    public Object getItem(int position) {
        return indentFragment.orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row index rather than the order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder;
        if (convertView == null) {
            // Inflating with a null root drops the layout_ attributes of the item's root view, and
            // the list supplies default layout params instead.
            convertView = LayoutInflater.from(indentFragment.getContext()).inflate(R.layout.item_myorders,null);
            holder = new OrderViewHolder(indentFragment);
            holder.snView = (TextView) convertView.findViewById(R.id.orders_sn);
            holder.priceView = (TextView) convertView.findViewById(R.id.orders_price);
            holder.statusView = (TextView) convertView.findViewById(R.id.orders_status);
            holder.detailsView = (TextView) convertView.findViewById(R.id.orders_details);
            holder.thumbGrid = (GridView) convertView.findViewById(R.id.orders_gv);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }

        // orders and orderItems must share indexing, because IndentListCallback fills them in
        // pairs and this method reads both at the same position.
        String orderSn = indentFragment.orders.get(position).getOrderSn();
        String total = indentFragment.orders.get(position).getTotalFee();
        String handleCode = indentFragment.orders.get(position).getHandleCode();

        holder.snView.setText("订单编号：\t" + orderSn);
        holder.priceView.setText("￥\t" + total);


        // The grid is optional in the layout; without it, the thumbnails are skipped.
        if (holder.thumbGrid != null) {
            List images = indentFragment.orderItems.get(position);

            // A new thumbnail adapter is made on every bind, so nestedAdapter ends up pointing at
            // the adapter of the most recently bound row.
            indentFragment.nestedAdapter = new OrderThumbAdapter(indentFragment,images);

            holder.thumbGrid.setAdapter(indentFragment.nestedAdapter);
            indentFragment.nestedAdapter.notifyDataSetChanged();
        }

        // Codes 0 and 1 (pay now), 2 (logistics tracking), 4 (review) and 6 (confirm receipt) are
        // clickable. Codes 3, 5 and 7 through 12 show grey labels. A code outside 0 to 12 leaves
        // the status view as the recycled row had it.
        if (handleCode.equals("0")) {
            holder.statusView.setClickable(true);
            holder.statusView.setText("立即付款");
            holder.statusView.setBackgroundResource(R.drawable.shopcart_shap);
            holder.statusView.setOnClickListener(new IndentPayClickListener(indentFragment,position));
        }else if (handleCode.equals("1")){
            holder.statusView.setClickable(true);
            holder.statusView.setText("立即付款");
            holder.statusView.setBackgroundResource(R.drawable.shopcart_shap);
            holder.statusView.setOnClickListener(new IndentPayClickListener(indentFragment,position));
        }else if (handleCode.equals("2")){
            holder.statusView.setClickable(true);
            holder.statusView.setText("物流跟踪");
            holder.statusView.setBackgroundResource(R.drawable.shopcart_shap);
            holder.statusView.setOnClickListener(new IndentMapClickListener(indentFragment,position));
        }else if (handleCode.equals("3")){
            // A recycled view can still carry a listener set for another row. setClickable(false)
            // is what keeps a tap from reaching that listener, so every grey branch needs this
            // call.
            holder.statusView.setClickable(false);
            holder.statusView.setText("订单超时");
            holder.statusView.setBackgroundResource(R.drawable.button_grey_shap);
        }else if (handleCode.equals("4")){
            holder.statusView.setClickable(true);
            holder.statusView.setText("去评价");
            holder.statusView.setBackgroundResource(R.drawable.shopcart_shap);
            holder.statusView.setOnClickListener(new IndentReviewClickListener(indentFragment,position));
        }else if (handleCode.equals("5")){
            holder.statusView.setClickable(false);
            holder.statusView.setText("订单完成");
            holder.statusView.setBackgroundResource(R.drawable.button_grey_shap);
        }else if (handleCode.equals("6")){
            holder.statusView.setClickable(true);
            holder.statusView.setText("确认收货");
            holder.statusView.setBackgroundResource(R.drawable.shopcart_shap);
            holder.statusView.setOnClickListener(new IndentConfirmReceiptClickListener(indentFragment,position));
        }else if (handleCode.equals("7")){
            holder.statusView.setClickable(false);
            holder.statusView.setText("退货中");
            holder.statusView.setBackgroundResource(R.drawable.button_grey_shap);
        }else if (handleCode.equals("8")){
            holder.statusView.setClickable(false);
            holder.statusView.setText("配货完成");
            holder.statusView.setBackgroundResource(R.drawable.button_grey_shap);
        }else if (handleCode.equals("9")){
            holder.statusView.setClickable(false);
            holder.statusView.setText("配货中");
            holder.statusView.setBackgroundResource(R.drawable.button_grey_shap);
        }else if (handleCode.equals("10")){
            holder.statusView.setClickable(false);
            holder.statusView.setText("已取消");
            holder.statusView.setBackgroundResource(R.drawable.button_grey_shap);
        }else if (handleCode.equals("11")){
            holder.statusView.setClickable(false);
            holder.statusView.setText("退货完成");
            holder.statusView.setBackgroundResource(R.drawable.button_grey_shap);
        }else if (handleCode.equals("12")){
            holder.statusView.setClickable(false);
            holder.statusView.setText("已拒收");
            holder.statusView.setBackgroundResource(R.drawable.button_grey_shap);
        }

        // This listener is attached on every bind, whatever the status, so each row opens the
        // details of its own position.
        holder.detailsView.setOnClickListener(new IndentOrderDetailsClickListener(indentFragment,position));//订单详情

        return convertView;
    }


}
