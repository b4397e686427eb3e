/*
 * Parses the bonus list reply, a top-level JSON array, into BonusItem objects, appends them to
 * BonusActivity's records and tells the adapter to redraw. A failed request logs and toasts.
 * Unlike the balance and brokerage callbacks, it has no progress dialog to close.
 */
package com.xm.cxl.wheat.activity;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.xm.cxl.wheat.model.BonusItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 回调函数
class BonusCallback extends RequestCallBack<String>{
	private final BonusActivity activity;
	BonusCallback(BonusActivity activity){
		this.activity = activity;
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		Log.i("-----onFailure------", String.valueOf(msg));
		Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();			
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.i("-------onSuccess-------",responseInfo.result);
		JSONArray jsonArray;
		try {
			jsonArray = new JSONArray(responseInfo.result);
			for(int i=0; i<jsonArray.length(); i++){
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				// All five keys are required for each entry. The first missing key aborts the loop
				// but keeps earlier entries, and the catch still displays them.
				String bonusId = jsonObject.getString("bonus_id");
				String typeName = jsonObject.getString("type_name");
				String typeMoney = jsonObject.getString("type_money");
				String minGoodsAmount = jsonObject.getString("min_goods_amount");
				String useEnddate = jsonObject.getString("use_enddate");
				BonusItem bonusItem= new BonusItem(bonusId, typeName, typeMoney, minGoodsAmount, useEnddate);
				// bonus_id is stored on each item because BonusItemClickListener returns it as the
				// chosen id.
				activity.records.add(bonusItem);
			}
			activity.adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			activity.adapter.notifyDataSetChanged(); // rows added before the parse error
			e.printStackTrace();
		}
	}
	
}
