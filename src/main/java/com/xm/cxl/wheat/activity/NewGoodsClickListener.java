/*
 * On each click, calls loadNewGoods on the stored ThirdActivity with the category id captured in
 * the constructor; the clicked view is unused.
 */
package com.xm.cxl.wheat.activity;

import android.view.View;

class NewGoodsClickListener implements View.OnClickListener {
        final ThirdActivity activity;
        final String categoryId;

        NewGoodsClickListener(ThirdActivity thirdActivity, String categoryId) {
            this.activity = thirdActivity;
            this.categoryId = categoryId;
        }

        @Override
        public void onClick(View v)
        {
            activity.loadNewGoods(this.categoryId);
        }
}
