package com.xm.cxl.wheat.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

class OrderViewHolder3 {
    TextView statusText;
    TextView noteText;
    TextView timeText;
    RelativeLayout layout;
    final DdztFragment fragment;

    OrderViewHolder3(DdztFragment fragment) {
        this.fragment = fragment;
    }
}
