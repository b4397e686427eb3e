/*
 * Dialog button listener that holds an AboutActivity but has an empty click handler, so a click
 * runs no code of its own.
 */
package com.xm.cxl.wheat.activity;

import android.content.DialogInterface;

class AboutDismissListener implements DialogInterface.OnClickListener {
	final AboutActivity activity;

	AboutDismissListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
