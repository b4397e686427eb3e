/*
 * Positive-button handler for the login prompt shown by AddToCartCallback; it opens LoginActivity
 * from that callback's fragment.
 */
package com.xm.cxl.wheat.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.xm.cxl.wheat.activity.LoginActivity;

class LoginPromptConfirmListener implements android.content.DialogInterface.OnClickListener {
    final AddToCartCallback owner;

    LoginPromptConfirmListener(AddToCartCallback callback) {
        owner = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Unlike the expired-session path in GoodsDetailCallback, no intent flags or transition
        // override are used here.
        Intent intent = new Intent(owner.owner.getActivity(), LoginActivity.class);
        owner.owner.startActivity(intent);
    }
}
