package com.xm.cxl.wheat.activity;

import android.content.DialogInterface;
import android.content.Intent;

class LoginDialogListener implements DialogInterface.OnClickListener {
    final AddToCartCallback owner;
    LoginDialogListener(AddToCartCallback paramThirdActivity1)
    {
        this.owner = paramThirdActivity1;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        Intent localIntent = new Intent(owner.owner.activity, LoginActivity.class);
        owner.owner.activity.startActivity(localIntent);
    }
}
