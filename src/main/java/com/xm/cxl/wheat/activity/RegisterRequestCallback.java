/*
 * Handles the reply to the registration submit made from RegisterActivity, and dismisses
 * progressDialog before anything else on both outcomes. A JSON status of "succeed" toasts a fixed
 * prefix joined to the server message, opens LoginActivity and finishes the registration screen. A
 * status of "error" toasts the message alone.
 */
package com.xm.cxl.wheat.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterRequestCallback extends RequestCallBack<String> {
    final RegisterActivity activity;

    RegisterRequestCallback(RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException exception, String s) {
        activity.progressDialog.dismiss();
        Log.i("------------", String.valueOf(s));
        Toast.makeText(activity, "\u7F51\u7EDC\u9519\u8BEF", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(responseInfo.result);
            Log.i("----registertoken-----", responseInfo.result);
            String status = json.getString("status");
            // This reply carries its text under "message", not the "msg" key RegisterFormCallback
            // reads. A missing key throws JSONException, which is only printed.
            String message = json.getString("message");
            if (status.equals("succeed")) {
                Toast.makeText(activity, (new StringBuilder()).append("\u6CE8\u518C\u6210\u529F").append(message).toString(), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                // Finishing after starting LoginActivity takes the registration screen off the
                // back stack.
                activity.finish();
            } else
            if (status.equals("error"))
                Toast.makeText(activity, (new StringBuilder()).append("").append(message).toString(), Toast.LENGTH_SHORT).show();
            return;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
