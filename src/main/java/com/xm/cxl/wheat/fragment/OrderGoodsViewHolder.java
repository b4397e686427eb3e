/*
 * Keeps the image and three text views of one goods row in the order-detail fragment, so a
 * recycled row does not look them up again.
 */
package com.xm.cxl.wheat.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class OrderGoodsViewHolder {
    final DdxqFragment owner;
    ImageView iconView;
    TextView titleView;
    TextView countView;
    TextView priceView;

    OrderGoodsViewHolder(DdxqFragment fragment) {
        owner = fragment;
    }
}
