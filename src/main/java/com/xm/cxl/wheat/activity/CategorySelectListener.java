package com.xm.cxl.wheat.activity;

import android.view.View;

class CategorySelectListener implements View.OnClickListener {
        final ThirdActivity activity;
        final String categoryName;

        CategorySelectListener(ThirdActivity thirdActivity, String paramString) {
            this.activity = thirdActivity;
            this.categoryName = paramString;
        }

        @Override
        public void onClick(View paramView)
        {
            activity.loadNewGoods(this.categoryName);
        }
}
