/*
 * Handles the HTTP reply to an address save made from AddressActivity. The activity's
 * progressDialog is dismissed first on every outcome. A JSON status of "success" shows a fixed
 * toast, sends a "broadcast_address" broadcast and finishes the activity. A status of "error" only
 * shows a different fixed toast.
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

class AddressSaveCallback extends RequestCallBack<String> {
    final AddressActivity activity;

    AddressSaveCallback(AddressActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException exception, String s) {
        activity.progressDialog.dismiss();
        Log.i("-------onFailure-------", String.valueOf(s));
        Toast.makeText(activity, "\u7F51\u7EDC\u5F02\u5E38", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.progressDialog.dismiss();
        Log.i("-------onSuccess------", responseInfo.result);
        try {
            // getString throws JSONException when status is absent or the body is not a JSON
            // object. The catch only prints the trace, so no toast appears and the activity stays
            // open.
            String status = (new JSONObject(responseInfo.result)).getString("status");
            // Any status other than "success" or "error" falls through silently, apart from the
            // dialog already being dismissed.
            if (status.equals("success")) {
                Toast.makeText(activity, "\u4FDD\u5B58\u6210\u529F", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent("broadcast_address");
                activity.sendBroadcast(intent);
                activity.finish();
            } else
            if (status.equals("error"))
                Toast.makeText(activity, "\u8BF7\u91CD\u65B0\u767B\u5F55\u540E\u518D\u65B0\u5EFA", Toast.LENGTH_SHORT).show();
            return;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
