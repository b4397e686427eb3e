/*
 * Handles a dialog button for TotalAddressActivity; the click does nothing, so pressing it only
 * closes the dialog.
 */
package com.xm.cxl.wheat.activity;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final TotalAddressActivity activity;

    DismissListener(TotalAddressActivity totalAddressActivity) {
        this.activity = totalAddressActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
