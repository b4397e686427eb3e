/*
 * Fills the brokerage screen from one HTTP reply. It closes the progress dialog and writes bmoney,
 * tmoney and surplus_amount into three text views. It then builds a Brokerage from each list
 * entry, appends it to the activity's records and refreshes the adapter. Failures log and toast.
 */
package com.xm.cxl.wheat.activity;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.xm.cxl.wheat.model.Brokerage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BrokerageCallback extends RequestCallBack<String>{
	private final BrokerageActivity activity;
	BrokerageCallback(BrokerageActivity activity){
		this.activity = activity;
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		activity.progressDialog.dismiss();
		Log.i("-------onFailure-------",String.valueOf(msg));
		Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.progressDialog.dismiss();
		Log.i("--onSuccessBrokerage--", responseInfo.result);
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(responseInfo.result);
			// 得到佣金总收入
			String bmoney = jsonObject.getString("bmoney");
			// 得到消费总收入
			String tmoney = jsonObject.getString("tmoney");
			// 得到累计佣金剩余可用余额
			String surplus_amount = jsonObject.getString("surplus_amount");
			// Summary texts are set before the list is parsed, so they stay even if an entry is
			// malformed; surplus_amount "50" shows as 累计佣金¥50.
			activity.infoText3.setText("累计佣金¥"+surplus_amount);
			activity.infoText1.setText(bmoney);
			activity.infoText2.setText(tmoney);
			
			JSONArray jsonArray = jsonObject.getJSONArray("list");
			// Entries append to records without clearing it. A missing key stops the loop but
			// leaves earlier entries, which the catch still displays.
			for(int i=0; i<jsonArray.length(); i++){
				JSONObject jObject = jsonArray.getJSONObject(i);
				String mobile = jObject.getString("mobile");
				String money = jObject.getString("money");
				// add_time and both amounts stay strings, and BrokerageAdapter parses them when
				// binding, so bad numbers fail there rather than here.
				String addTime = jObject.getString("add_time");
				String goodsAmount = jObject.getString("goods_amount");
				String shippingFee = jObject.getString("shipping_fee");
				Brokerage brokerage = new Brokerage(mobile, money, addTime, goodsAmount, shippingFee);
				activity.records.add(brokerage);
			}
			activity.adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			activity.adapter.notifyDataSetChanged(); // rows added before the parse error
			e.printStackTrace();
		}
	}
	
}
