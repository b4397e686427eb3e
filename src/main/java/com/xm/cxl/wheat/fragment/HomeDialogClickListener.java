/*
 * Dialog button listener tied to a HomeFragment; its onClick body is empty, so clicks routed here
 * run no code of their own.
 */
package com.xm.cxl.wheat.fragment;

import android.content.DialogInterface;

class HomeDialogClickListener implements DialogInterface.OnClickListener {

    final HomeFragment homeFragment;

    HomeDialogClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }


}
