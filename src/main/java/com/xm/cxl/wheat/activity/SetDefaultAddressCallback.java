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
    public void onFailure(HttpException paramHttpException, String paramString) {
        Log.i("------onFailure------", String.valueOf(paramString));
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> paramResponseInfo) {
        Log.i("-------onSuccess-----", paramResponseInfo.result);
        try {
            JSONObject localJSONObject = new JSONObject(paramResponseInfo.result);
            String str = localJSONObject.getString("status");
            if (str.equals("1")) {
                new AlertDialog.Builder(activity).setMessage("设置成功").setPositiveButton("确定", new SetDefaultSuccessListener(this)).show();
            } else if (str.equals("0")) {
                Toast.makeText(activity, "设置失败", Toast.LENGTH_SHORT).show();
            }
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }
}
