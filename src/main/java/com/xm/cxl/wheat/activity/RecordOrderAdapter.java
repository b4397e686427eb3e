/*
 * Lists one partner's orders inside a partner record row, using the list passed to the constructor
 * rather than activity state. Each row shows quantity and amount, plus the order time shifted by
 * eight hours and formatted as yyyy-MM-dd HH:mm:ss. Views are reused through
 * RecordGroupViewHolder.
 */
package com.xm.cxl.wheat.activity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.RecordOrderItem;
import com.xm.cxl.wheat.util.DateUtil;

import java.util.List;

class RecordOrderAdapter extends BaseAdapter {
    /**
     * Kept as given; a null list makes getCount throw.
     */
    private List<RecordOrderItem> recordList;
    final PartnerRecordActivity activity;
    public RecordOrderAdapter(PartnerRecordActivity act, List<RecordOrderItem> lists) {
        activity = act;
        this.recordList = lists;
    }

    @Override
    public int getCount() {
        return (recordList.size()>0? recordList.size():0);
    }

    @Override
    public Object getItem(int i) {
        return recordList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        RecordGroupViewHolder holder =null;
        if(convertView ==null){
            convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.item_record_lv,null);
            holder = new RecordGroupViewHolder(activity);
            holder.titleText =(TextView)convertView.findViewById(R.id.partner_record_tv);
            holder.dateText = (TextView)convertView.findViewById(R.id.partner_record_date);
            convertView.setTag(holder);
        }else{
            holder = (RecordGroupViewHolder)convertView.getTag();
        }

        String num = recordList.get(i).getNum();//购买数量
        String price = recordList.get(i).getPrice();//消费金额
        String date = recordList.get(i).getDate();//日期
        // date is parsed as seconds and 28800 seconds (8 hours) are added: 1600000000 becomes
        // 1600028800.
        int dd = Integer.parseInt(date)+28800;//8小时时区问题，秒数
        String date2 = String.valueOf(dd);
        // Logs the raw timestamp, before the shift, for each bound row.
        Log.i("-------date-------",date);
        holder.titleText.setText("购买"+num+"件商品，共消费"+price+"元");
        String formatDate = DateUtil.formatTimestamp(date2,
                "yyyy-MM-dd HH:mm:ss");
        holder.dateText.setText(formatDate);
        return convertView;
    }
}
