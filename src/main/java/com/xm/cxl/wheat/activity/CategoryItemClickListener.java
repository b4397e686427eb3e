/*
 * When a category row is tapped in ThirdActivity, scrolls to it, records it as currentTab, redraws
 * both lists and loads that category's goods.
 */
package com.xm.cxl.wheat.activity;

import android.view.View;
import android.widget.AdapterView;

import com.xm.cxl.wheat.model.Category;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final ThirdActivity activity;
    CategoryItemClickListener(ThirdActivity thirdActivity)
    {
        activity = thirdActivity;
    }
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Tapping the row that is already selected does nothing, so its goods are not loaded
        // twice.
        if (activity.currentTab != position)
        {
            // The offset assumes every row is as tall as the tapped one. With 80 px rows, position
            // 3 scrolls to y = 240.
            activity.thirdScrollView.smoothScrollTo(0, view.getHeight() * position);
            activity.currentTab = position;
            activity.categoryAdapter.notifyDataSetChanged();
            activity.goodsAdapter.notifyDataSetChanged();
            activity.loadDefaultGoods(activity.categories.get(position).getId());
        }
    }
}
