/*
 * Holds one order status row's looked-up views, so a recycled row can be rebound without searching
 * its view tree again.
 */
package com.xm.cxl.wheat.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

class OrderStatusViewHolder {
    TextView statusText;
    TextView noteText;
    TextView timeText;
    RelativeLayout layout;
    final DdztFragment fragment;

    OrderStatusViewHolder(DdztFragment fragment) {
        this.fragment = fragment;
    }
}
