/*
 * Receives the payment result string that PayRunnable posts with what 1, wraps it in PayResult and
 * reacts to its status code with a toast. Status 9000 also sends a local broadcast named
 * broadcast_shopInfo and finishes the activity. Status 8000 and any other status leave the
 * activity open.
 */
package com.xm.cxl.wheat.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Toast;

class PayResultHandler extends Handler {
    final PayActivity  activity;
    PayResultHandler(PayActivity act){
        activity = act;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Only what 1 is handled, which matches the value PayRunnable sets. Any other message
            // is ignored.
            case 1: {
                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                final PayResult payResult = new PayResult((String) msg.obj);
                // 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                payResult.getResult();
                final String resultStatus = payResult.getResultStatus();


                if (TextUtils.equals(resultStatus, "9000")){
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                    // The broadcast carries no extras and reaches only receivers registered with
                    // LocalBroadcastManager in this app process.
                    Intent intent1 = new Intent("broadcast_shopInfo");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent1);
                    activity.finish();
                }else  {
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            default:
                break;
        }
    };
}
