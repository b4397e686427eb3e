/*
 * Handles the order submission reply on SettlementActivity. When "error" is "0" it reads amount
 * and order_sn from "info". An amount of exactly "0" sends a local "broadcast_shopInfo" broadcast
 * and closes the screen. Any other amount opens PayActivity with both values. When "error" is "1"
 * the server message is shown as a toast, and other values do nothing.
 */
package com.xm.cxl.wheat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

class OrderSubmitCallback extends RequestCallBack<String> {
    final SettlementActivity activity;
    OrderSubmitCallback(SettlementActivity settlementActivity)
    {
        super();
        activity = settlementActivity;
    }

    public void onFailure(HttpException e, String msg)
    {
        activity.pd.dismiss();
        Log.i("-----onFailure------", String.valueOf(msg));
        Toast.makeText(activity, "\u7F51\u7EDC\u5F02\u5E38", Toast.LENGTH_SHORT).show();
    }

    public void onSuccess(ResponseInfo<String> response) {
        // The dialog is dismissed before parsing, so a malformed reply cannot leave it showing.
        activity.pd.dismiss();
        Log.i("------onSuccess------", response.result);
        try {
            JSONObject JsonObject = new JSONObject(response.result);
            String error = JsonObject.getString("error");
            if (error.equals("0")) {
                JSONObject info = JsonObject.getJSONObject("info");
                String amount = info.getString("amount");
                Log.i("-----amount------", amount);
                // order_sn is read before the branch, so a reply without it fails even when the
                // amount is "0".
                String order_sn = info.getString("order_sn");
                // Compared as text: "0.00" counts as a nonzero amount and goes on to payment.
                if (amount.equals("0")) {
                    Intent orderProcess = new Intent("broadcast_shopInfo");
                    // LocalBroadcastManager delivers this intent only to receivers registered with
                    // it inside this app's process.
                    LocalBroadcastManager.getInstance(this.activity).sendBroadcast(orderProcess);
                    activity.finish();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(activity, PayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("order_sn", order_sn);
                    bundle.putString("amount", amount);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    // Finishing after the start takes the settlement screen off the back stack, so
                    // back from payment skips it.
                    activity.finish();
                }
            }else if(error.equals("1")) {
                String message = JsonObject.getString("message");
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
