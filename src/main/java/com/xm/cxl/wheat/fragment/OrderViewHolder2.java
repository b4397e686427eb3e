package com.xm.cxl.wheat.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class OrderViewHolder2 {
    final DdxqFragment owner;
    ImageView iconView;
    TextView titleView;
    TextView priceView;
    TextView statusView;

    OrderViewHolder2(DdxqFragment ddxqfragment) {
        owner = ddxqfragment;
    }
}
