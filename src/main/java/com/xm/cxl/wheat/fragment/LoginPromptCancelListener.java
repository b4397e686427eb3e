package com.xm.cxl.wheat.fragment;

import android.content.DialogInterface;

class LoginPromptCancelListener implements android.content.DialogInterface.OnClickListener {
    final AddToCartCallback owner;

    LoginPromptCancelListener(AddToCartCallback addtocartcallback) {
        owner = addtocartcallback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
