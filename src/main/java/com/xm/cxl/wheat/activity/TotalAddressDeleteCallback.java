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
    public void onFailure(HttpException paramHttpException, String paramString) {
        Log.i("------onFailure------", String.valueOf(paramString));
        Toast.makeText(owner.activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> paramResponseInfo) {
        Log.i("-------onSuccess-----", paramResponseInfo.result);
        try {
            JSONObject localJSONObject = new JSONObject(paramResponseInfo.result);
            String str = localJSONObject.getString("status");
            if (str.equals("1")) {
                Toast.makeText(owner.activity, "删除成功", Toast.LENGTH_SHORT).show();
                owner.activity.loadAddresses();
            } else if (str.equals("0")) {
                Toast.makeText(owner.activity, "删除失败", Toast.LENGTH_SHORT).show();
                owner.activity.loadAddresses();
            } else if (str.equals("error")) {
                str = localJSONObject.getString("msg");
                Toast.makeText(owner.activity, str, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
    }
}
