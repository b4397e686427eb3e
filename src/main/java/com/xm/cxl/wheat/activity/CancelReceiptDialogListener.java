/*
 * Negative-button handler for the dialog that ConfirmReceiptListener opens; choosing it sends no
 * request, so the order is left as it was.
 */
package com.xm.cxl.wheat.activity;

import android.content.DialogInterface;

class CancelReceiptDialogListener implements DialogInterface.OnClickListener {

	final ConfirmReceiptListener parent;

	CancelReceiptDialogListener(final ConfirmReceiptListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Nothing to do; the dialog simply closes.
	}
}
