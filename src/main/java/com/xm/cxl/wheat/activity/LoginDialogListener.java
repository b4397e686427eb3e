/*
 * Handles the login button of the prompt that AddToCartCallback shows when a reply's status is
 * error. It opens LoginActivity from the ThirdActivity it reaches through the callback and its
 * click listener.
 */
package com.xm.cxl.wheat.activity;

import android.content.DialogInterface;
import android.content.Intent;

class LoginDialogListener implements DialogInterface.OnClickListener {
    final AddToCartCallback owner;
    LoginDialogListener(AddToCartCallback callback)
    {
        this.owner = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent(owner.owner.activity, LoginActivity.class);
        owner.owner.activity.startActivity(intent);
    }
}
