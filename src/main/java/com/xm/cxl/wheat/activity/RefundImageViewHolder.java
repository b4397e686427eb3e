/*
 * Caches the product image view of one grid cell for reuse by RefundImageAdapter.
 */
package com.xm.cxl.wheat.activity;

import android.widget.ImageView;

class RefundImageViewHolder {
    ImageView imageView; //商品图片

    final  RefundActivity activity;
    RefundImageViewHolder(RefundActivity act){
        activity = act;
    }
}
