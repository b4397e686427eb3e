/*
 * Click listener that closes the PartnerOrdersActivity it was built with by calling finish on any
 * click.
 */
package com.xm.cxl.wheat.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final  PartnerOrdersActivity  activity;

     BackClickListener(PartnerOrdersActivity act){
        activity = act;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
