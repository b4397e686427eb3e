/*
 * Fills TotalAddressActivity's addresses list from a reply whose body is a JSON array of address
 * objects, then refreshes addressAdapter. The progress dialog is dismissed on both outcomes. Each
 * array element becomes an AddressInfo appended after any entries already in the list.
 */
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
    public void onFailure(HttpException error, String msg) {
        activity.progressDialog.dismiss();
        Log.i("-------onFailure-------", String.valueOf(msg));
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.progressDialog.dismiss();
        Log.i("-------onSuccess-------", responseInfo.result);
        try {
            // The body must be a top-level array; an object or an empty body throws, reaches the
            // catch and leaves the list as it was.
            JSONArray jsonArray = new JSONArray(responseInfo.result);
            // Exits only through the return once every element is read, so an empty array just
            // notifies the adapter.
            for (int i = 0; ; i++)
            {
                if (i >= jsonArray.length()) {
                    activity.addressAdapter.notifyDataSetChanged();
                    return;
                }
                // A missing key in any element stops the parse there; elements read before it stay
                // added.
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String addId = jsonObject.getString("address_id");
                String consignee = jsonObject.getString("consignee");
                String address = jsonObject.getString("address");
                String mobile = jsonObject.getString("mobile");
                // is_default is kept as the string the server sent and passed to AddressInfo
                // unconverted.
                String isDefault = jsonObject.getString("is_default");
                AddressInfo info = new AddressInfo(addId, consignee, address, mobile, isDefault);
                activity.addresses.add(info);
            }
        } catch(JSONException e) {
            activity.addressAdapter.notifyDataSetChanged(); // rows added before the parse error
            e.printStackTrace();
        }
    }
}
