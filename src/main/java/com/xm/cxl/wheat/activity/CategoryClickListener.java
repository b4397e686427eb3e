package com.xm.cxl.wheat.activity;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {
    final ThirdActivity activity;
    final String categoryName;

    CategoryClickListener(ThirdActivity thirdActivity, String paramString) {
        this.activity = thirdActivity;
        this.categoryName = paramString;
    }

    @Override
    public void onClick(View paramView) {
        activity.loadBestGoods(this.categoryName);
    }
}
