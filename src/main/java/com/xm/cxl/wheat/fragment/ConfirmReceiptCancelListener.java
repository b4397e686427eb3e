package com.xm.cxl.wheat.fragment;

import android.content.DialogInterface;

class ConfirmReceiptCancelListener implements DialogInterface.OnClickListener {
    final ConfirmReceiptClickListener parent;


    ConfirmReceiptCancelListener(ConfirmReceiptClickListener confirmReceiptClickListener) {
        this.parent = confirmReceiptClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
