/*
 * Shows the order total on SettlementActivity from a JSON reply whose "error" field is "0",
 * writing total.amount_formated into both amountTV and total. Network failures only log and show a
 * fixed toast.
 */
package com.xm.cxl.wheat.activity;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class SettlementTotalCallback extends RequestCallBack<String> {
    final SettlementActivity activity;

    SettlementTotalCallback(SettlementActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException exception, String s) {
        Log.i("------onFailure------", String.valueOf(s));
        Toast.makeText(activity, "\u7F51\u7EDC\u5F02\u5E38", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.i("------onSuccess------", responseInfo.result);
        try {
            JSONObject json = new JSONObject(responseInfo.result);
            String error = json.getString("error");
            // Any other error value leaves both views unchanged. A missing error, total or
            // amount_formated key throws into the catch, which only prints the trace.
            if (error.equals("0")) {
                JSONObject total = json.getJSONObject("total");
                String amount = total.getString("amount_formated");
                // amountTV gets a fixed prefix and a tab before the amount, while total gets the
                // bare value. For example, "88.00" appears after the prefix and tab in amountTV
                // and as plain "88.00" in total.
                activity.amountTV.setText((new StringBuilder()).append("\u00A5\t").append(amount).toString());
                activity.total.setText(amount);
            }
            return;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
