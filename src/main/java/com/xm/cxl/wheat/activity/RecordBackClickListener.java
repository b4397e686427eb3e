/*
 * Click listener that closes its PartnerRecordActivity by calling finish on any click.
 */
package com.xm.cxl.wheat.activity;

import android.view.View;

class RecordBackClickListener implements View.OnClickListener {

    final PartnerRecordActivity activity;
    RecordBackClickListener(PartnerRecordActivity act){
        activity = act;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
