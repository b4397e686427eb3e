/*
 * Caches the label view of one category row so CategoryAdapter can rebind a recycled row without a
 * lookup.
 */
package com.xm.cxl.wheat.activity;

import android.widget.TextView;

class CategoryViewHolder {
    final ThirdActivity activity;
    TextView label;

    CategoryViewHolder(ThirdActivity thirdActivity) {
        this.activity = thirdActivity;
    }
}
