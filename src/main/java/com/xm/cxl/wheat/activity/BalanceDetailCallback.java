/*
 * Fills the balance screen from one HTTP reply. It dismisses the progress dialog in both outcomes
 * and writes t_money into the balance text. It then turns each entry of the list array into a
 * Balance, appends it to the activity's records and refreshes the adapter. Failures only log and
 * toast.
 */
package com.xm.cxl.wheat.activity;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.xm.cxl.wheat.model.Balance;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BalanceDetailCallback extends RequestCallBack<String>{
	private final BalanceActivity activity;
	BalanceDetailCallback(BalanceActivity activity){
		this.activity = activity;
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		// Dismissing first makes the spinner close on a failed request too.
		activity.progressDialog.dismiss();
		Log.i("-----onFailure-----", String.valueOf(msg));
		Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.progressDialog.dismiss();
		Log.i("-------onSuccess-------",responseInfo.result);
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(responseInfo.result);
			// 得到帐户余额
			String tmoney = jsonObject.getString("t_money");
			// The balance text is set before the list is read, so it stays updated even if parsing
			// the list fails later.
			activity.balanceText.setText(tmoney);
			
			JSONArray jsonArray = jsonObject.getJSONArray("list");
			// Entries are appended to records, which is not cleared here, so a repeated load adds
			// to what is already shown.
			for(int i=0;i<jsonArray.length(); i++){
				JSONObject jObject = jsonArray.getJSONObject(i);
				String type = jObject.getString("type");
				String amount = jObject.getString("amount");
				String changeTime = jObject.getString("change_time");
				String userMoney = jObject.getString("user_money");
				Balance balance = new Balance(type, amount, changeTime, userMoney);
				activity.records.add(balance);
			}
			// If any field is missing, the exception skips this call, leaving earlier entries
			// added; the catch below notifies the adapter of them.
			activity.adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			activity.adapter.notifyDataSetChanged(); // rows added before the parse error
			e.printStackTrace();
		}
	}
	
}
