/*
 * Handles the confirm button of the default address prompt shown for error code 2. It opens
 * NewAddressActivity from the ThirdActivity it reaches through owner.owner.
 */
package com.xm.cxl.wheat.activity;

import android.content.DialogInterface;
import android.content.Intent;

class SetAddressConfirmListener implements DialogInterface.OnClickListener {
    final AddToCartCallback owner;
    SetAddressConfirmListener(AddToCartCallback callback)
    {
        this.owner = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent(owner.owner.activity, NewAddressActivity.class);
        owner.owner.activity.startActivity(intent);
    }
}
