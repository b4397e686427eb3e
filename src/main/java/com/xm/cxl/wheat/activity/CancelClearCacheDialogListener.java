/*
 * Dialog button handler whose click does no work, so pressing its button only lets the dialog
 * dismiss; it keeps a reference to the settings activity it was made for.
 */
package com.xm.cxl.wheat.activity;

import android.content.DialogInterface;

class CancelClearCacheDialogListener implements DialogInterface.OnClickListener {

	final MySettingsActivity activity;

	CancelClearCacheDialogListener(final MySettingsActivity mySettingsActivity) {
		this.activity = mySettingsActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Nothing to do; the dialog simply closes.
	}
}
