/*
 * Handles a registration-related HTTP reply for RegisterActivity without touching any dialog. A
 * network failure logs and shows a fixed toast. A JSON reply whose status is "error" shows the
 * server's "msg" text.
 */
package com.xm.cxl.wheat.activity;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterFormCallback extends RequestCallBack<String> {
    final RegisterActivity activity;

    RegisterFormCallback(RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException exception, String s) {
        Log.i("------------", String.valueOf(s));
        Toast.makeText(activity, "\u7F51\u7EDC\u5F02\u5E38", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        try {
            JSONObject json = new JSONObject(responseInfo.result);
            String status = json.getString("status");
            // msg is read before status is tested, so a reply lacking "msg" throws into the catch
            // even when status is not "error". Any status other than "error" leaves the screen
            // unchanged.
            String message = json.getString("msg");
            if (status.equals("error"))
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            return;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
