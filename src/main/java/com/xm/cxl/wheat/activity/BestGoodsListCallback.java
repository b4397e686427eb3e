package com.xm.cxl.wheat.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.xm.cxl.wheat.model.GoodsItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BestGoodsListCallback extends RequestCallBack<String> {

    final ThirdActivity activity;

    BestGoodsListCallback(ThirdActivity thirdActivity) {
        this.activity = thirdActivity;
    }

    @Override
    public void onFailure(HttpException paramHttpException, String paramString) {
        activity.progressDialog.dismiss();
        Log.i("------------------", String.valueOf(paramString));
        Toast.makeText(activity, "网路异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> paramResponseInfo) {
        activity.progressDialog.dismiss();
        try {
            JSONObject localJSONObject1 = new JSONObject(paramResponseInfo.result);
            if (localJSONObject1.has("status")) {
                Toast.makeText(activity, "登录已过期", Toast.LENGTH_SHORT).show();
                if (localJSONObject1.getString("status").equals("error")) {
                    Intent localIntent = new Intent(activity, LoginActivity.class);
                    localIntent.addFlags(268435456);
                    activity.startActivity(localIntent);
                    activity.overridePendingTransition(0, 0);
                }
            } else {
                JSONArray localJSONArray = localJSONObject1.getJSONArray("goods_list");
                for (int i = 0; ; i++) {
                    if (i >= localJSONArray.length()) {
                        activity.goodsAdapter.notifyDataSetChanged();
                        return;
                    }
                    JSONObject localJSONObject2 = localJSONArray.getJSONObject(i);
                    String str1 = localJSONObject2.getString("watermark_type");
                    String str2 = localJSONObject2.getString("goods_id");
                    String str3 = localJSONObject2.getString("goods_name");
                    String str4 = localJSONObject2.getString("shop_price1");
                    String str5 = localJSONObject2.getString("goods_thumb");
                    String str6 = localJSONObject2.getString("dz");
                    String str7 = localJSONObject2.getString("goods_brief");
                    GoodsItem localGoodsItem = new GoodsItem(str1, str2, str3, str4, str5, str6, str7);
                    activity.goods.add(localGoodsItem);
                }
            }
        } catch(JSONException e) {
            activity.goodsAdapter.notifyDataSetChanged(); // rows added before the fault
            e.printStackTrace();
        }
    }
}
