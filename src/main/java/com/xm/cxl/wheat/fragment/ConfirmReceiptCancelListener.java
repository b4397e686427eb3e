/*
 * Negative-button handler of the confirm-receipt dialog. Its body is empty, so cancelling closes
 * the dialog and sends no request.
 */
package com.xm.cxl.wheat.fragment;

import android.content.DialogInterface;

class ConfirmReceiptCancelListener implements DialogInterface.OnClickListener {
    final IndentConfirmReceiptClickListener parent;


    ConfirmReceiptCancelListener(IndentConfirmReceiptClickListener confirmReceiptClickListener) {
        this.parent = confirmReceiptClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
