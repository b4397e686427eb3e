package com.xm.cxl.wheat.activity;

import android.view.View;

class CategoryLoadListener implements View.OnClickListener {
        final ThirdActivity activity;
        final String categoryName;

        CategoryLoadListener(ThirdActivity thirdActivity, String paramString) {
            this.activity = thirdActivity;
            this.categoryName = paramString;
        }

        @Override
        public void onClick(View paramView)
        {
            this.activity.loadHotGoods(this.categoryName);
        }
}
