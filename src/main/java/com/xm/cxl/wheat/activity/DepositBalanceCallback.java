/*
 * Handles the server's reply to a request for the amount that may be transferred out, acting on
 * the DepositActivity given to the constructor. On failure it logs the message and shows a short
 * toast. On success it reads "t_money" from the JSON body and shows it as the hint of the
 * activity's amount field.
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
 * <p>向服务器获取可转账余额的回调-处理请求返回的结果</p>
 */
class DepositBalanceCallback extends RequestCallBack<String> {
    final DepositActivity activity;

    DepositBalanceCallback(DepositActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        Log.i("-----onFailure-----",String.valueOf(msg));
        Toast.makeText(activity,"网络异常",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.i("-----onSuccess-----",responseInfo.result);
        //更新编辑框提示，显示本次最多可以转出的金额
        JSONObject jsonObj;
        try {
            // If the body is not JSON or has no "t_money" key, a JSONException is thrown and only
            // printed, so the hint stays as it was.
            jsonObj=new JSONObject(responseInfo.result);
            String balance=jsonObj.getString("t_money");
            activity.amountEdit.setHint("本次最多转出"+balance);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
