/*
 * Click handler holding a ThirdActivity and a category id; every click calls loadHotGoods with
 * that same id, whatever view fired it.
 */
package com.xm.cxl.wheat.activity;

import android.view.View;

class HotGoodsClickListener implements View.OnClickListener {
        final ThirdActivity activity;
        final String categoryId;

        HotGoodsClickListener(ThirdActivity thirdActivity, String categoryId) {
            this.activity = thirdActivity;
            this.categoryId = categoryId;
        }

        @Override
        public void onClick(View v)
        {
            this.activity.loadHotGoods(this.categoryId);
        }
}
