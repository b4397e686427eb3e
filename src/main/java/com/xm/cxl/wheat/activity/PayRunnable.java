/*
 * Runs the Alipay PayTask for the given order info and hands the returned string to
 * activity.handler.
 */
package com.xm.cxl.wheat.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayRunnable implements Runnable {

    final PayActivity activity;
    final  String payOrderInfo;
    PayRunnable(PayActivity act,String orderInfo){
        activity = act;
        payOrderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        String result = alipay.pay(payOrderInfo, true);
        // The message fields must match what PayResultHandler reads: what set to 1 and the raw
        // result string as obj.
        Message msg = new Message();
        msg.what =1;
        msg.obj =result;
        activity.handler.sendMessage(msg);
    }
}
