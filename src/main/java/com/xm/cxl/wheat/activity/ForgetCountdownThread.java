/*
 * Runs the resend countdown for ForgetActivity. It disables the send-code button, then steps the
 * shared countdown field from 60 down to 0, posting message 1 to countdownHandler and sleeping a
 * second at each step.
 */
package com.xm.cxl.wheat.activity;

class ForgetCountdownThread extends Thread {

	final ForgetActivity forgetActivity;
	
	ForgetCountdownThread(ForgetActivity forgetActivity) {
		this.forgetActivity = forgetActivity;
	}
	
	public void run() {
        forgetActivity.sendCodeButton.setClickable(false);
        forgetActivity.countdown = 60;
        // 61 messages go out, one for each value from 60 to 0; the value 0 is held for a second
        // before the loop ends.
        for (; forgetActivity.countdown >= 0; forgetActivity.countdown--) {
        	forgetActivity.countdownHandler.sendEmptyMessage(1);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
