/*
 * Forwards any click to the owning SearchActivity's loadNew(), ignoring which view was clicked.
 */
package com.xm.cxl.wheat.activity;

import android.view.View;

class SearchClearClickListener implements android.view.View.OnClickListener {
    final SearchActivity activity;

    SearchClearClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadNew();
    }
}
