/*
 * Click handler for confirming receipt of an order. It opens a confirm dialog: its OK button sends
 * the request through ConfirmReceiptDialogListener, and its cancel button does nothing.
 */
package com.xm.cxl.wheat.fragment;

import android.app.AlertDialog;
import android.view.View;

class IndentConfirmReceiptClickListener implements View.OnClickListener {
    final IndentFragment fragment ;

    /**
     * Index into the fragment's orders list, read later by the dialog listener.
     */
    int position;

    public IndentConfirmReceiptClickListener(IndentFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        AlertDialog dialog = new AlertDialog.Builder(fragment.getContext())
                .setMessage("确认收货")
                .setPositiveButton("确定", new ConfirmReceiptDialogListener(this))
                .setNegativeButton("取消", new ConfirmReceiptCancelListener(this))
                .show();
    }




}
