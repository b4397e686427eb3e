/*
 * Forwards a click to ThirdActivity.loadBestGoods with the category id fixed at construction;
 * which view was clicked makes no difference.
 */
package com.xm.cxl.wheat.activity;

import android.view.View;

class BestGoodsClickListener implements View.OnClickListener {
    final ThirdActivity activity;
    final String categoryId;

    BestGoodsClickListener(ThirdActivity thirdActivity, String categoryId) {
        this.activity = thirdActivity;
        this.categoryId = categoryId;
    }

    @Override
    public void onClick(View v) {
        activity.loadBestGoods(this.categoryId);
    }
}
