/*
 * Handles the response to the address-list request for ManageAddressActivity. It parses the body
 * as a JSON array, turns each element into an AddressInfo, appends it to activity.addresses, and
 * then refreshes the activity's adapter. On a failure or after any response, it closes the
 * activity's progress dialog, and a network failure also shows a toast.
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

class AddressListCallback extends RequestCallBack<String> {
	final ManageAddressActivity activity;
	
	AddressListCallback(ManageAddressActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(HttpException exception, String msg) {
		// Closes the progress dialog first so the dialog does not stay open after a failed
		// request.
		activity.progressDialog.dismiss();
		Log.i("-------onFailure-------", String.valueOf(msg));
		Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// The dialog is closed before parsing, so a malformed body still closes it.
		activity.progressDialog.dismiss();
		Log.i("-------onSuccess-------", responseInfo.result);
		try {
			JSONArray jsonArray = 
					new JSONArray(responseInfo.result);
			// New entries are appended to whatever activity.addresses already holds. This loop
			// does not clear the list.
			for(int i = 0;i < jsonArray.length();i++){
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				//必须和json格式字段相同
				String addressId = jsonObject.getString("address_id");
				String nameStr = jsonObject.getString("consignee");
				String addressStr = jsonObject.getString("address");
				String phoneStr = jsonObject.getString("mobile");
				String isDefault = jsonObject.getString("is_default");
				
				AddressInfo addressInfo = new AddressInfo(
						addressId, nameStr, addressStr, phoneStr, isDefault);
				activity.addresses.add(addressInfo);
			}
			activity.adapter.notifyDataSetChanged();
						
		} catch (JSONException e) {
			activity.adapter.notifyDataSetChanged(); // rows added before the parse error
			e.printStackTrace();
		}
		
	}

}
