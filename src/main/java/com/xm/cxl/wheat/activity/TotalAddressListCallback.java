package com.xm.cxl.wheat.activity;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.xm.cxl.wheat.model.AddressInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TotalAddressListCallback extends RequestCallBack<String> {
    final TotalAddressActivity activity;

    TotalAddressListCallback(TotalAddressActivity totalAddressActivity) {
        this.activity = totalAddressActivity;
    }

    @Override
    public void onFailure(HttpException paramHttpException, String paramString) {
        activity.progressDialog.dismiss();
        Log.i("-------onFailure-------", String.valueOf(paramString));
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> paramResponseInfo) {
        activity.progressDialog.dismiss();
        Log.i("-------onSuccess-------", paramResponseInfo.result);
        try {
            JSONArray localJSONArray = new JSONArray(paramResponseInfo.result);
            for (int i = 0; ; i++)
            {
                if (i >= localJSONArray.length()) {
                    activity.addressAdapter.notifyDataSetChanged();
                    return;
                }
                JSONObject localJSONObject = localJSONArray.getJSONObject(i);
                String addId = localJSONObject.getString("address_id");
                String consignee = localJSONObject.getString("consignee");
                String address = localJSONObject.getString("address");
                String mobile = localJSONObject.getString("mobile");
                String isDefault = localJSONObject.getString("is_default");
                AddressInfo info = new AddressInfo(addId, consignee, address, mobile, isDefault);
                activity.addresses.add(info);
            }
        } catch(JSONException e) {
            activity.addressAdapter.notifyDataSetChanged(); // rows added before the fault
            e.printStackTrace();
        }
    }
}
