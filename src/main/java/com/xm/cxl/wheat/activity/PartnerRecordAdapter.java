/*
 * Shows one row per partner from activity.partnerList, with avatar, name and completed order
 * count. Each row also has an inner list of that partner's orders, taken from
 * activity.recordGroups at the same index. The two lists must stay the same length and order,
 * which holds because PartnerRecordCallback fills them together. Row views are reused through a
 * RecordViewHolder stored in the tag.
 */
package com.xm.cxl.wheat.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.RecordGroup;
import com.xm.cxl.wheat.model.RecordOrderItem;

import java.util.List;

class PartnerRecordAdapter extends BaseAdapter {

    final PartnerRecordActivity activity;
    PartnerRecordAdapter(PartnerRecordActivity act){
        activity = act;
    }

    @Override
    public int getCount() {
        return (activity.partnerList.size()>0? activity.partnerList.size():0);
    }

    @Override
    public Object getItem(int i) {
        return activity.partnerList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        RecordViewHolder holder = null;

        if(convertView== null){
            convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.item_record,null);
            holder = new RecordViewHolder(activity);
            holder.avatarView = (ImageView)convertView.findViewById(R.id.partner_record_img);
            holder.aliasView=(TextView)convertView.findViewById(R.id.partner_record_alias);
            holder.numView = (TextView)convertView.findViewById(R.id.partner_record_num);
            holder.listView = (ListView)convertView.findViewById(R.id.partner_record_lv);
            convertView.setTag(holder);
        }else{
            holder = (RecordViewHolder)convertView.getTag();
        }
        String url = activity.partnerList.get(i).getAvatarUrl();
        String userName = activity.partnerList.get(i).getUserName();
        String orderNum = activity.partnerList.get(i).getOrderNum();
        holder.aliasView.setText(userName);
        holder.numView.setText("已完成"+orderNum+"单");
        // The stored avatar path is appended to a fixed site root and loaded through the
        // activity's shared bitmapUtils and bitmapConfig.
        activity.bitmapUtils.display(holder.avatarView,"http://www.caixiaolan.com/"+url,activity.bitmapConfig);

        // The inner list is bound only if the layout contains partner_record_lv. Each bind builds
        // a new RecordOrderAdapter and stores it in activity.expandAdapter, replacing the previous
        // one.
        if(holder.listView !=null){
            // The cast is unchecked; the element at i is the order list that was added for partner
            // i.
            List<RecordOrderItem> recorderList = (List<RecordOrderItem>) activity.recordGroups.get(i);
            activity.expandAdapter = new RecordOrderAdapter(activity,recorderList);
            holder.listView.setAdapter(activity.expandAdapter);
        }
        return convertView;
    }
}
