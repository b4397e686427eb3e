package com.xm.cxl.wheat.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final AddToCartCallback owner;
    CancelDialogListener(AddToCartCallback paramThirdActivity1)
    {
        this.owner = paramThirdActivity1;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
    }
}
