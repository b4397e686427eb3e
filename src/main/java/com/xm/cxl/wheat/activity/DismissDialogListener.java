/*
 * Dialog button listener with an empty click handler, so a click runs no code of this class's own.
 */
package com.xm.cxl.wheat.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final ManageAddressActivity activity;

	DismissDialogListener(ManageAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {		
	}
}
