/*
 * Counts activity.countdown down from 60 on its own thread, posting what 1 to activity.handler
 * once per second.
 */
package com.xm.cxl.wheat.activity;

class RegisterCountdownThread extends  Thread{

    final RegisterActivity activity;
    RegisterCountdownThread(  RegisterActivity act){
        activity = act;
    }
    @Override
    public void run() {

        activity.codeButton.setClickable(false);
        activity.countdown = 60;
        // The loop includes 0, so 61 messages are sent, and the loop ends with countdown at -1.
        while(activity.countdown >=0){
            activity.handler.sendEmptyMessage(1);
            try {
                sleep(1000L);
            }catch (InterruptedException e) {
                e.printStackTrace();
            }
            activity.countdown--;
        }
    }
}
