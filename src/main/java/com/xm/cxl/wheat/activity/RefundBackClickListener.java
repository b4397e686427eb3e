/*
 * Click listener that finishes its RefundActivity on any click on the view it is attached to.
 */
package com.xm.cxl.wheat.activity;

import android.view.View;

class RefundBackClickListener implements View.OnClickListener {

    final RefundActivity activity;
    RefundBackClickListener(RefundActivity act){
        activity = act;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
