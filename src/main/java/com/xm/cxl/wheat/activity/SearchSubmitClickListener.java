/*
 * Forwards any click to the owning SearchActivity's loadBest(), ignoring which view was clicked.
 */
package com.xm.cxl.wheat.activity;

import android.view.View;

class SearchSubmitClickListener implements android.view.View.OnClickListener {
    final SearchActivity activity;

    SearchSubmitClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadBest();
    }
}
