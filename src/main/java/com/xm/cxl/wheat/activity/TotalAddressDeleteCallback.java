/*
 * Handles the reply to an address delete request sent by TotalAddressDeleteConfirmListener,
 * reaching TotalAddressActivity through that listener. A status of 1 or 0 shows a success or
 * failure toast and then calls loadAddresses. A status of error shows the server's msg text
 * instead and does not reload the list.
 */
package com.xm.cxl.wheat.activity;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class TotalAddressDeleteCallback extends RequestCallBack<String> {
    final TotalAddressDeleteConfirmListener owner;

    TotalAddressDeleteCallback(TotalAddressDeleteConfirmListener deleteAddressClickListener) {
        this.owner = deleteAddressClickListener;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        Log.i("------onFailure------", String.valueOf(msg));
        Toast.makeText(owner.activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.i("-------onSuccess-----", responseInfo.result);
        try {
            JSONObject jsonObject = new JSONObject(responseInfo.result);
            String str = jsonObject.getString("status");
            if (str.equals("1")) {
                Toast.makeText(owner.activity, "删除成功", Toast.LENGTH_SHORT).show();
                // Reloaded after both 1 and 0, so the list reflects the server's state whichever
                // way the delete went.
                owner.activity.loadAddresses();
            } else if (str.equals("0")) {
                Toast.makeText(owner.activity, "删除失败", Toast.LENGTH_SHORT).show();
                owner.activity.loadAddresses();
            } else if (str.equals("error")) {
                // msg is read only in this branch; if it is missing, getString throws and nothing
                // is shown.
                str = jsonObject.getString("msg");
                Toast.makeText(owner.activity, str, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
