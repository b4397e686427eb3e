/*
 * Binds activity.refundList to list rows showing order number, amount and status, plus a grid of
 * product images taken from activity.refundGroups at the same index. RefundCallback fills the two
 * lists in step, so position i in both belongs to the same order. Each row's details view gets a
 * listener that opens the order details screen for that position.
 */
package com.xm.cxl.wheat.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.NoShipImage;
import com.xm.cxl.wheat.model.NoShipmentsOrder;

import java.util.List;

class RefundAdapter extends BaseAdapter {

    final  RefundActivity activity;
    RefundAdapter(RefundActivity act){
        activity = act;
    }
    @Override
    public int getCount() {
        return (activity.refundList.size()>0? activity.refundList.size():0);
    }

    @Override
    public Object getItem(int i) {
        return activity.refundList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        RefundViewHolder holder = null;
        if(convertView == null){
            convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.item_refund,null);
            holder = new RefundViewHolder(activity);
            holder.snView = (TextView)convertView.findViewById(R.id.refund_sn);//订单编号
            holder.priceView = (TextView)convertView.findViewById(R.id.refund_price); //订单金额
            holder.nameView = (TextView)convertView.findViewById(R.id.refund_tv); //商品标题
            holder.statusView = (TextView)convertView.findViewById(R.id.refund_status); //订单状态
            holder.detailsView = (TextView)convertView.findViewById(R.id.refund_details); //订单详情
            holder.imageGrid = (GridView)convertView.findViewById(R.id.refund_gv);

            convertView.setTag(holder);
        }else{
            holder = (RefundViewHolder)convertView.getTag();
        }
        String orderSn = activity.refundList.get(i).getOrderSn();
        String orderAmount = activity.refundList.get(i).getTotalFee();
        String orderStatus = activity.refundList.get(i).getOrderStatus(); //订单状态
        holder.snView.setText("订单编号：\t"+orderSn);
        holder.priceView.setText("￥\t"+orderAmount);
        // nameView and statusView both receive the order status text.
        holder.nameView.setText(orderStatus);
        holder.statusView.setText(orderStatus);
        // The grid is bound only when the layout has refund_gv. Each call creates a new
        // RefundImageAdapter and overwrites activity.groupAdapter with it.
        if(holder.imageGrid != null){
            List<NoShipImage> images = (List<NoShipImage>) activity.refundGroups.get(i);
            activity.groupAdapter = new RefundImageAdapter(activity,images);
            holder.imageGrid.setAdapter(activity.groupAdapter);

        }
        // A new listener is set on every bind and replaces the one from the row's previous
        // position, so a recycled row opens the order it currently shows.
        holder.detailsView.setOnClickListener(new RefundDetailClickListener(activity,i)); //订单详情
        return convertView;
    }
}
