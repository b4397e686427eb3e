package com.xm.cxl.wheat.activity;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final TotalAddressActivity activity;

    DismissListener(TotalAddressActivity paramTotalAddressActivity1) {
        this.activity = paramTotalAddressActivity1;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    }
}
