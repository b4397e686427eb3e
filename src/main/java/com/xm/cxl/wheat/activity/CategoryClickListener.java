package com.xm.cxl.wheat.activity;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {
    final ThirdActivity activity;
    final String categoryName;

    CategoryClickListener(ThirdActivity thirdActivity, String categoryId) {
        this.activity = thirdActivity;
        this.categoryName = categoryId;
    }

    @Override
    public void onClick(View v) {
        activity.loadBestGoods(this.categoryName);
    }
}
