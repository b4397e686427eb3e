/*
 * Binds the fragment's items list of order status entries to a list, one row per entry showing its
 * status, action note and formatted log time. The adapter reads fragment.items on every call
 * rather than keeping a copy. Code that changes that list must then call notifyDataSetChanged.
 * Rows are recycled through a view holder kept in each row view's tag.
 */
package com.xm.cxl.wheat.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.util.DateUtil;

class OrderStatusAdapter extends BaseAdapter{
    final DdztFragment fragment;

    OrderStatusAdapter(DdztFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // This always equals items.size(), since a list size is never negative; an empty list
        // gives 0 rows.
        return fragment.items.size() > 0 ? fragment.items.size() : 0 ;
    }

    @Override
    public Object getItem(int position) {
        return fragment.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions themselves, not ids taken from the entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderStatusViewHolder holder=null;
            // A null convertView means no row is being recycled. The row is inflated, its four
            // child views are looked up once, and they are stored in a holder on the tag so later
            // bindings skip findViewById.
            if(convertView==null){
                convertView= LayoutInflater.from(fragment.getContext()). inflate(R.layout.item_ddzt_lv, null);
                holder=new OrderStatusViewHolder(fragment);
                holder.statusText=(TextView)convertView.findViewById(R.id.ddzt_tv1);
                holder.noteText=(TextView)convertView.findViewById(R.id.ddzt_tv2);
                holder.timeText=(TextView)convertView.findViewById(R.id.ddzt_tv3);
                holder.layout=(RelativeLayout) convertView.findViewById(R.id.ddzt_rl);
                convertView.setTag(holder);
            }else{
                holder=(OrderStatusViewHolder)convertView.getTag();
            }
            //将第一条信息进行特殊处理
            if(position == 0){
                holder.layout.setBackgroundResource(R.drawable.first_item_pressed);
            }else{
                // The else branch is needed because a recycled view may once have been the first
                // row and would otherwise keep that background.
                holder.layout.setBackgroundResource(R.drawable.login_border);
            }

            String  status=fragment.items.get(position).getStatus();
            String  logTime=fragment.items.get(position).getLogTime();
            String  actionNote=fragment.items.get(position).getActionNote();
            // The raw log time is not displayed; it is passed through DateUtil.formatTimestamp
            // with this pattern first.
            logTime= DateUtil.formatTimestamp(logTime,"yyyy-MM-dd HH:mm:ss");
            holder.statusText.setText(status);
            holder.noteText.setText(actionNote);
            holder.timeText.setText(logTime);
            return convertView;
        }
}
