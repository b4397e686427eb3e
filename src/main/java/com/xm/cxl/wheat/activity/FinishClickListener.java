/*
 * Click listener that closes the AgreementActivity it was built with, whichever view was tapped.
 */
package com.xm.cxl.wheat.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final AgreementActivity activity;
    FinishClickListener(AgreementActivity agreementActivity)
    {
        activity = agreementActivity;
    }

    public void onClick(View view)
    {
        activity.finish();
    }
}
