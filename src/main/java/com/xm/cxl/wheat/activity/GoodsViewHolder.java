/*
 * Caches the child views of one goods row so GoodsListAdapter can rebind a recycled row, setting
 * its text, images and click listeners, without repeated lookups.
 */
package com.xm.cxl.wheat.activity;

import android.widget.ImageView;
import android.widget.TextView;

class GoodsViewHolder {
    ImageView addButton;
    final ThirdActivity activity;
    TextView brief;
    ImageView image;
    TextView name;
    ImageView minusButton;
    TextView discount;
    TextView price;
    ImageView tagIcon;

    GoodsViewHolder(ThirdActivity thirdActivity) {
        this.activity = thirdActivity;
    }
}
