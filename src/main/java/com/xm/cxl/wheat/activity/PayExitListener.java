/*
 * Dialog button listener that finishes the PayActivity it was created with, ignoring which button
 * was pressed.
 */
package com.xm.cxl.wheat.activity;

import android.content.DialogInterface;

class PayExitListener implements DialogInterface.OnClickListener {

    final PayActivity activity;
    PayExitListener(PayActivity act){
        activity = act;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
            activity.finish();
    }
}
