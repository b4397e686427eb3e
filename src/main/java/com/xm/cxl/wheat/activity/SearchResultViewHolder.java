/*
 * Holds the five views of one search result row, so SearchResultAdapter can reuse them through the
 * row's tag.
 */
package com.xm.cxl.wheat.activity;

import android.widget.ImageView;
import android.widget.TextView;

class SearchResultViewHolder {
    ImageView icon;
    ImageView image;
    TextView name;
    TextView brief;
    TextView price;
    final SearchActivity activity;

    SearchResultViewHolder(SearchActivity activity) {
        this.activity = activity;
    }
}
