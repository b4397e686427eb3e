/*
 * Updates AmendActivity's verification code button for messages whose what is 1, showing the
 * activity's countdown value. Once the countdown reaches 0, it restores the retry text,
 * clickability and bordered background.
 */
package com.xm.cxl.wheat.activity;

import android.os.Handler;
import android.os.Message;

import com.xm.cxl.wheat.R;

class AmendCountdownHandler extends Handler {
    final AmendActivity activity;

    AmendCountdownHandler(AmendActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        if (msg.what == 1)
        {
            // Set before the zero check, so at 0 the countdown text is at once replaced by the
            // retry label.
            this.activity.codeButton.setText(this.activity.countdown + "秒后重新获取");
            if (this.activity.countdown == 0)
            {
                this.activity.codeButton.setText("重新获取验证码");
                this.activity.codeButton.setClickable(true);
                this.activity.codeButton.setBackgroundResource(R.drawable.layout_login_border);
            }
        }
    }
}
