package com.xm.cxl.wheat.activity;

import android.content.DialogInterface;
import android.content.Intent;

class SetAddressConfirmListener implements DialogInterface.OnClickListener {
    final AddToCartCallback owner;
    SetAddressConfirmListener(AddToCartCallback paramThirdActivity1)
    {
        this.owner = paramThirdActivity1;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        Intent localIntent = new Intent(owner.owner.activity, NewAddressActivity.class);
        owner.owner.activity.startActivity(localIntent);
    }
}
