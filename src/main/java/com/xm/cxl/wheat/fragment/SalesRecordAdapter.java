package com.xm.cxl.wheat.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xm.cxl.wheat.R;

class SalesRecordAdapter extends BaseAdapter {
    final XsjlFragment owner;

    SalesRecordAdapter(XsjlFragment xsjlfragment) {
        owner = xsjlfragment;
    }

    @Override
    public int getCount() {
        return owner.salesItems.size();
    }

    @Override
    public Object getItem(int i) {
        return owner.salesItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        SalesRecordViewHolder salesrecordviewholder;
        String userName;
        String goodsNumber;
        String addTime;
        if (view == null) {
            view = LayoutInflater.from(owner.getContext()).inflate(R.layout.item_details_xs, null);
            salesrecordviewholder = new SalesRecordViewHolder(owner);
            salesrecordviewholder.nameView = (TextView)view.findViewById(R.id.details_xs_name);
            salesrecordviewholder.countView = (TextView)view.findViewById(R.id.details_xs_count);
            salesrecordviewholder.timeView = (TextView)view.findViewById(R.id.details_xs_time);
            view.setTag(salesrecordviewholder);
        } else {
            salesrecordviewholder = (SalesRecordViewHolder)view.getTag();
        }
        userName = owner.salesItems.get(i).getUserName();
        goodsNumber = owner.salesItems.get(i).getGoodsNumber();
        addTime = owner.salesItems.get(i).getAddTime();
        salesrecordviewholder.nameView.setText(userName);
        salesrecordviewholder.countView.setText((new StringBuilder()).append("\u6570\u91CF\t*").append(goodsNumber).toString());
        salesrecordviewholder.timeView.setText((new StringBuilder()).append("\u8D2D\u4E70\u65F6\u95F4\t").append(addTime).toString());
        return view;
    }
}
