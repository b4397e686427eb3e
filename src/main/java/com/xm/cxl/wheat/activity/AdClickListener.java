/*
 * Opens DetailsActivity when the view it is attached to is clicked. The stored url string is
 * passed under the "id" extra, and the activity is started from the SecondaryActivity held by the
 * creating SecondaryCategoryCallback.
 */
package com.xm.cxl.wheat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class AdClickListener implements android.view.View.OnClickListener {
    final SecondaryCategoryCallback callback;
    final String url;

    AdClickListener(SecondaryCategoryCallback callback, String url) {
        super();
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(callback.activity, DetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", url);
        intent.putExtras(bundle);
        callback.activity.startActivity(intent);
    }
}
