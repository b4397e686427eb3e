/*
 * Positive-button handler for SettlementTimeCallback's alert. Its empty onClick leaves only the
 * dialog's default dismissal when the button is clicked.
 */
package com.xm.cxl.wheat.activity;

import android.content.DialogInterface;

class SettlementAlertOkListener implements android.content.DialogInterface.OnClickListener {
    final SettlementTimeCallback callback;

    SettlementAlertOkListener(SettlementTimeCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
