/*
 * Handles the cancel button of the login prompt that AddToCartCallback shows; the click adds
 * nothing to the dialog's own dismissal.
 */
package com.xm.cxl.wheat.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final AddToCartCallback owner;
    CancelDialogListener(AddToCartCallback callback)
    {
        this.owner = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
