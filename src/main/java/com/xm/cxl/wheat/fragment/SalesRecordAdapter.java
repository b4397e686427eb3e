/*
 * Adapts the XsjlFragment's salesItems list to rows of the item_details_xs layout. It reads that
 * list on every call, so SalesRecordCallback only has to append records and call
 * notifyDataSetChanged. Rows are recycled: a view is inflated and tagged with a
 * SalesRecordViewHolder only when convertView is null.
 */
package com.xm.cxl.wheat.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xm.cxl.wheat.R;

class SalesRecordAdapter extends BaseAdapter {
    final XsjlFragment owner;

    SalesRecordAdapter(XsjlFragment fragment) {
        owner = fragment;
    }

    @Override
    public int getCount() {
        // The count comes straight from the shared list, so a record added there appears once the
        // adapter is notified.
        return owner.salesItems.size();
    }

    @Override
    public Object getItem(int position) {
        return owner.salesItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the records
        // themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SalesRecordViewHolder holder;
        String userName;
        String goodsNumber;
        String addTime;
        // A new row is inflated with a null parent, which ignores the parent's layout params; the
        // holder is stored as the view's tag for later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(owner.getContext()).inflate(R.layout.item_details_xs, null);
            holder = new SalesRecordViewHolder(owner);
            holder.nameView = (TextView)convertView.findViewById(R.id.details_xs_name);
            holder.countView = (TextView)convertView.findViewById(R.id.details_xs_count);
            holder.timeView = (TextView)convertView.findViewById(R.id.details_xs_time);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries the holder set when it was inflated, so the
            // findViewById calls are skipped.
            holder = (SalesRecordViewHolder)convertView.getTag();
        }
        userName = owner.salesItems.get(position).getUserName();
        goodsNumber = owner.salesItems.get(position).getGoodsNumber();
        addTime = owner.salesItems.get(position).getAddTime();
        holder.nameView.setText(userName);
        // The quantity gets a fixed prefix, a tab and an asterisk, so "2" shows as that prefix, a
        // tab, then "*2"; the time gets its own prefix and a tab.
        holder.countView.setText((new StringBuilder()).append("\u6570\u91CF\t*").append(goodsNumber).toString());
        holder.timeView.setText((new StringBuilder()).append("\u8D2D\u4E70\u65F6\u95F4\t").append(addTime).toString());
        return convertView;
    }
}
