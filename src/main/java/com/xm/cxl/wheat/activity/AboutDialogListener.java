/*
 * Holds the AboutActivity it was built for and answers dialog button clicks with an empty onClick,
 * so a click runs no action of its own.
 */
package com.xm.cxl.wheat.activity;

import android.content.DialogInterface;

class AboutDialogListener implements DialogInterface.OnClickListener{
	
	final AboutActivity aboutActivity;
	
	AboutDialogListener(AboutActivity aboutActivity) {
		this.aboutActivity = aboutActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
