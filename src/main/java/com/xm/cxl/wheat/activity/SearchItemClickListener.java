/*
 * Opens DetailsActivity for a tapped search row, passing that row's SearchItem id as the "id"
 * extra.
 */
package com.xm.cxl.wheat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.xm.cxl.wheat.model.SearchItem;

class SearchItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, DetailsActivity.class);
        Bundle bundle = new Bundle();
        // position indexes activity.items directly, the same list SearchResultAdapter reads by
        // position, so the tapped row maps to its item.
        bundle.putString("id", activity.items.get(position).getId());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
