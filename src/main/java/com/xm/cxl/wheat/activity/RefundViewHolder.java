/*
 * Caches the views of one refund order row, including the image grid, so RefundAdapter can rebind
 * recycled rows without lookups.
 */
package com.xm.cxl.wheat.activity;

import android.widget.GridView;
import android.widget.TextView;

class RefundViewHolder {
    TextView snView; //显示订单编号
    TextView priceView;  //显示订单金额
    TextView nameView; //显示商品标题
    TextView statusView; //订单状态
    TextView detailsView; //订单详情
    GridView imageGrid;

    final RefundActivity activity;
    RefundViewHolder(RefundActivity act){
        activity = act;
    }
}
