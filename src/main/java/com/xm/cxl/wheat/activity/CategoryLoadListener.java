package com.xm.cxl.wheat.activity;

import android.view.View;

class CategoryLoadListener implements View.OnClickListener {
        final ThirdActivity activity;
        final String categoryName;

        CategoryLoadListener(ThirdActivity thirdActivity, String categoryId) {
            this.activity = thirdActivity;
            this.categoryName = categoryId;
        }

        @Override
        public void onClick(View v)
        {
            this.activity.loadHotGoods(this.categoryName);
        }
}
