/*
 * Updates ForgetActivity's send-code button from messages posted by ForgetCountdownThread, reading
 * the countdown field the two share each time; only message code 1 is handled.
 */
package com.xm.cxl.wheat.activity;

import android.os.Handler;
import android.os.Message;

import com.xm.cxl.wheat.R;

class ForgetCountdownHandler extends Handler {

	final ForgetActivity forgetActivity;
	ForgetCountdownHandler(ForgetActivity forgetActivity) {
		this.forgetActivity = forgetActivity;
	}
	
	@Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
        	forgetActivity.sendCodeButton.setText(forgetActivity.countdown + "秒后重新获取");
            // At zero the countdown label is replaced, and the button becomes clickable again with
            // its normal background. For example, after the thread has posted 60, 59, and so on
            // down to 0, the user can request a new code.
            if (forgetActivity.countdown == 0) {
            	forgetActivity.sendCodeButton.setText("重新获取验证码");
            	forgetActivity.sendCodeButton.setClickable(true);
            	forgetActivity.sendCodeButton.setBackgroundResource(R.drawable.layout_login_border);
                break;
            }
            
            break;
        }
    }
}
