/*
 * Each message with what 1 shows the seconds left in activity.countdown on the code button. When
 * the count reaches 0, it restores the retry label, makes the button clickable and resets its
 * background.
 */
package com.xm.cxl.wheat.activity;

import android.os.Handler;
import android.os.Message;

import com.xm.cxl.wheat.R;

/**
 * Updates the verification code button from the messages posted by RegisterCountdownThread.
 */
class RegisterCountdownHandler extends Handler {

    final RegisterActivity activity;
    RegisterCountdownHandler(RegisterActivity act){
        activity = act;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            case 1:
                activity.codeButton.setText(activity.countdown+"秒后重新获取");
                // The countdown text is set first and then overwritten at 0, so the last message
                // shows the retry label.
                if(activity.countdown ==0){
                    activity.codeButton.setText("重新获取验证码");
                    activity.codeButton.setClickable(true);
                    activity.codeButton.setBackgroundResource(R.drawable.layout_login_border);
                }
                break;
        }

    }
}
