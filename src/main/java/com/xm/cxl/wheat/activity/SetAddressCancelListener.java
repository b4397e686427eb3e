/*
 * Handles the cancel button of the default address prompt that AddToCartCallback shows for error
 * code 2; the click does nothing beyond closing the dialog.
 */
package com.xm.cxl.wheat.activity;

import android.content.DialogInterface;

class SetAddressCancelListener implements DialogInterface.OnClickListener {

    final AddToCartCallback owner;

    SetAddressCancelListener(AddToCartCallback callback)
    {
        this.owner = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
