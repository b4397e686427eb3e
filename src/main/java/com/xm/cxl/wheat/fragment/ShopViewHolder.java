/*
 * Keeps the views of one ShopFragment cart row; CartUpdateCallback and ShopInfoCallback write each
 * row's new quantity into countView.
 */
package com.xm.cxl.wheat.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class ShopViewHolder {
    final ShopFragment owner;
    ImageView iconView;
    ImageView arrowView;
    TextView titleView;
    TextView descView;
    ImageView cartIcon;
    TextView countView;

    ShopViewHolder(ShopFragment fragment) {
        owner = fragment;
    }
}
