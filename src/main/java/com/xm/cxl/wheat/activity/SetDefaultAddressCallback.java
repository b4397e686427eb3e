/*
 * Reports the result of a request that sets the default address in TotalAddressActivity. On
 * failure it logs the message and shows a network toast. A status of 1 shows a success dialog
 * whose button, through SetDefaultSuccessListener, finishes the activity. A status of 0 shows a
 * failure toast, and any other value shows nothing.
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

class SetDefaultAddressCallback extends RequestCallBack<String> {
    final TotalAddressActivity activity;

    SetDefaultAddressCallback(TotalAddressActivity totalAddressActivity) {
        this.activity = totalAddressActivity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        Log.i("------onFailure------", String.valueOf(msg));
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.i("-------onSuccess-----", responseInfo.result);
        try {
            JSONObject jsonObject = new JSONObject(responseInfo.result);
            // getString throws when status is absent, so control goes to the catch and no message
            // is shown.
            String str = jsonObject.getString("status");
            if (str.equals("1")) {
                // The activity stays open until this dialog's button is pressed.
                new AlertDialog.Builder(activity).setMessage("设置成功").setPositiveButton("确定", new SetDefaultSuccessListener(this)).show();
            } else if (str.equals("0")) {
                Toast.makeText(activity, "设置失败", Toast.LENGTH_SHORT).show();
            }
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }
}
