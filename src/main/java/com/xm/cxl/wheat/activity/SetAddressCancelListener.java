package com.xm.cxl.wheat.activity;

import android.content.DialogInterface;

class SetAddressCancelListener implements DialogInterface.OnClickListener {

    final AddToCartCallback owner;

    SetAddressCancelListener(AddToCartCallback paramThirdActivity1)
    {
        this.owner = paramThirdActivity1;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
    }
}
