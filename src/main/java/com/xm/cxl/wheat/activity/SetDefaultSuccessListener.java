package com.xm.cxl.wheat.activity;

import android.content.DialogInterface;

class SetDefaultSuccessListener implements DialogInterface.OnClickListener {
    final SetDefaultAddressCallback owner;

    SetDefaultSuccessListener(SetDefaultAddressCallback paramTotalAddressActivity1) {
        this.owner = paramTotalAddressActivity1;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        owner.activity.finish();
    }
}
