/*
 * Checks a timing reply for SettlementActivity. When the JSON code is "1", it shows an alert with
 * the server's msg text and a single confirm button handled by SettlementAlertOkListener. Failures
 * only log and show a fixed toast, and no progress dialog is involved.
 */
package com.xm.cxl.wheat.activity;

import android.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class SettlementTimeCallback extends RequestCallBack<String> {
    final SettlementActivity activity;

    SettlementTimeCallback(SettlementActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException exception, String s) {
        Log.i("--judgeTime------", String.valueOf(s));
        Toast.makeText(activity, "\u7F51\u7EDC\u5F02\u5E38", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.i("--judgeTime------", responseInfo.result);
        try {
            JSONObject json = new JSONObject(responseInfo.result);
            String code = json.getString("code");
            // code is read with getString, which returns a number as its text, so both 1 and "1"
            // match. Any other code shows nothing.
            if (code.equals("1")) {
                String message = json.getString("msg");
                (new AlertDialog.Builder(activity)).setMessage(message).setPositiveButton("\u786E\u5B9A", new SettlementAlertOkListener(this)).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
