/*
 * Forwards any click to the owning SearchActivity's loadHot(), ignoring which view was clicked.
 */
package com.xm.cxl.wheat.activity;

import android.view.View;

class SearchBackClickListener implements android.view.View.OnClickListener {
    final SearchActivity activity;

    SearchBackClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadHot();
    }
}
