/*
 * Negative-button handler for the delivery-address prompt; its empty onClick leaves the dialog to
 * close with no other action.
 */
package com.xm.cxl.wheat.fragment;

import android.content.DialogInterface;

class AddressPromptCancelListener implements android.content.DialogInterface.OnClickListener {
    final AddToCartCallback owner;

    AddressPromptCancelListener(AddToCartCallback callback) {
        owner = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
