/*
 * Feeds the activity's orders list into a list view, one row per order, reading the list on every
 * call so rows appended later show after notifyDataSetChanged. Each row is inflated once and then
 * reused through a PartnerOrderViewHolder kept in the view's tag.
 */
package com.xm.cxl.wheat.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.util.DateUtil;

class PartnerOrdersAdapter extends BaseAdapter {

    final PartnerOrdersActivity activity;
    PartnerOrdersAdapter(PartnerOrdersActivity act){
        activity = act;
    }

    @Override
    public int getCount() {
        // The conditional returns the same value as orders.size(), so an empty list gives 0 rows.
        return (activity.orders.size()>0? activity.orders.size():0);
    }

    @Override
    public Object getItem(int i) {
        return activity.orders.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        PartnerOrderViewHolder holder = null;

        if(convertView == null){
            convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.item_partorder_lv,null);
            holder = new PartnerOrderViewHolder(activity);
            holder.orderText =(TextView)convertView.findViewById(R.id.partner_orders_tv);
            holder.dateText =(TextView)convertView.findViewById(R.id.partner_orders_time);
            convertView.setTag(holder);
        }else{
            holder = (PartnerOrderViewHolder)convertView.getTag();
        }

        String num = activity.orders.get(i).getNum();
        String price = activity.orders.get(i).getPrice();
        String date = activity.orders.get(i).getDate();
        // The timestamp is in seconds, and adding 28800 (8 hours) shifts it before formatting:
        // 1500000000 becomes 1500028800. A non-numeric date makes parseInt throw
        // NumberFormatException.
        int dd = Integer.parseInt(date)+28800;//8小时时区问题，秒数
        String date2 = String.valueOf(dd);
        holder.orderText.setText("购买"+num+"件商品，共消费"+price+"元");
        String formatDate = DateUtil.formatTimestamp(date2,
                "yyyy-MM-dd HH:mm:ss");
        holder.dateText.setText(formatDate);
        return convertView;
    }
}
