/*
 * Loads the coupon list for CouponActivity: each element of the reply array becomes a BonusItem
 * appended to records, and then the adapter is told to redraw. A request failure only logs and
 * toasts.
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

/**
 * Same parsing as BonusCallback but builds BonusItem objects; it expects a top-level JSON array.
 */
class CouponListCallback extends RequestCallBack<String>{
	private final CouponActivity activity;
	CouponListCallback(CouponActivity activity){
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
			// A reply that is an object rather than an array throws JSONException here, so nothing
			// is added and the catch redraws the unchanged list.
			jsonArray = new JSONArray(responseInfo.result);
			for(int i=0; i<jsonArray.length(); i++){
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				// All five keys are required; the first missing one stops the loop and keeps
				// entries already added.
				String bonusId = jsonObject.getString("bonus_id");
				String typeName = jsonObject.getString("type_name");
				String typeMoney = jsonObject.getString("type_money");
				String minGoodsAmount = jsonObject.getString("min_goods_amount");
				String useEnddate = jsonObject.getString("use_enddate");
				BonusItem couponInfo = new BonusItem(bonusId, typeName, typeMoney, minGoodsAmount, useEnddate);
				// records is appended to and not cleared here, so a second load adds to the
				// existing entries.
				activity.records.add(couponInfo);
			}
			activity.adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			activity.adapter.notifyDataSetChanged(); // rows added before the parse error
			e.printStackTrace();
		}
	}
	
}
