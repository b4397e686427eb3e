package com.xm.cxl.wheat.activity;

import android.view.View;

class CategorySelectListener implements View.OnClickListener {
        final ThirdActivity activity;
        final String categoryName;

        CategorySelectListener(ThirdActivity thirdActivity, String categoryId) {
            this.activity = thirdActivity;
            this.categoryName = categoryId;
        }

        @Override
        public void onClick(View v)
        {
            activity.loadNewGoods(this.categoryName);
        }
}
