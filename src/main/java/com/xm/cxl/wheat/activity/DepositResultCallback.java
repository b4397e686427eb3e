/*
 * Handles the server's reply to a transfer submission for the given DepositActivity. Both
 * callbacks first dismiss the activity's progressDialog, so that dialog must be set before the
 * request is sent. A failure logs the message and toasts a network error. A success parses the
 * JSON body and toasts the server's "msg" text.
 */
package com.xm.cxl.wheat.activity;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * <p>向服务器提交转账申请的回调-处理请求返回的结果</p>
 */
class DepositResultCallback extends RequestCallBack<String> {
    final DepositActivity activity;

    DepositResultCallback(DepositActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.progressDialog.dismiss();
        Log.i("-----onFailure-----",String.valueOf(msg));
        Toast.makeText(activity,"网络异常",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.progressDialog.dismiss();
        Log.i("-----onSuccess-----",responseInfo.result);
        JSONObject jsonObj;
        try {
            jsonObj=new JSONObject(responseInfo.result);
            String status=jsonObj.getString("status");
            // Only "success" and "error" produce a toast; any other status shows nothing. A
            // missing "status" or "msg" key throws JSONException, which is only printed.
            if (status.equals("success")) {
                String msg=jsonObj.getString("msg");
                Toast.makeText(activity,msg,Toast.LENGTH_SHORT).show();
            } else if (status.equals("error")) {
                String msg=jsonObj.getString("msg");
                Toast.makeText(activity,msg,Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
