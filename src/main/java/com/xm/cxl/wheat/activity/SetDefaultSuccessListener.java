/*
 * Closes TotalAddressActivity when the button of the success dialog from SetDefaultAddressCallback
 * is pressed, reaching the activity through that callback.
 */
package com.xm.cxl.wheat.activity;

import android.content.DialogInterface;

class SetDefaultSuccessListener implements DialogInterface.OnClickListener {
    final SetDefaultAddressCallback owner;

    SetDefaultSuccessListener(SetDefaultAddressCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
    }
}
