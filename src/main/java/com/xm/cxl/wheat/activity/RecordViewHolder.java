/*
 * Caches the avatar, name, order count and nested order list views of one partner row for
 * PartnerRecordAdapter.
 */
package com.xm.cxl.wheat.activity;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

class RecordViewHolder {
    ImageView avatarView;//头像
    TextView aliasView; //昵称
    TextView numView;//完成订单数量
    ListView listView;//订单列表

    final PartnerRecordActivity activity;
    RecordViewHolder(PartnerRecordActivity act){
        activity = act;
    }
}
