/*
 * Negative-button handler for the login prompt; its empty onClick leaves the dialog to close with
 * nothing else done.
 */
package com.xm.cxl.wheat.fragment;

import android.content.DialogInterface;

class LoginPromptCancelListener implements android.content.DialogInterface.OnClickListener {
    final AddToCartCallback owner;

    LoginPromptCancelListener(AddToCartCallback callback) {
        owner = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
