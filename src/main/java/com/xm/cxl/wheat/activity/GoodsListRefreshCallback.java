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

class GoodsListRefreshCallback extends RequestCallBack<String> {
    final ThirdActivity activity;

    GoodsListRefreshCallback(ThirdActivity thirdActivity) {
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
        Log.i("------onSuccess-----", paramResponseInfo.result);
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
            } else if (localJSONObject1.has("goods_list")) {
                JSONArray localJSONArray = localJSONObject1.getJSONArray("goods_list");
                for (int i = 0; ; i++) {
                    if (i >= localJSONArray.length()) {
                        activity.goodsAdapter.notifyDataSetChanged();
                        return;
                    }
                    JSONObject localJSONObject2 = localJSONArray.getJSONObject(i);
                    String watermark_type = localJSONObject2.getString("watermark_type");
                    String goods_id = localJSONObject2.getString("goods_id");
                    String goods_name = localJSONObject2.getString("goods_name");
                    String shop_price1 = localJSONObject2.getString("shop_price1");
                    String goods_thumb = localJSONObject2.getString("goods_thumb");
                    String dz = localJSONObject2.getString("dz");
                    String goods_brief = localJSONObject2.getString("goods_brief");
                    GoodsItem localGoodsItem = new GoodsItem(watermark_type, goods_id, goods_name, shop_price1, goods_thumb, dz, goods_brief);
                    activity.goods.add(localGoodsItem);
                }
            }
        } catch (JSONException localJSONException) {
            activity.goodsAdapter.notifyDataSetChanged(); // rows added before the fault
            localJSONException.printStackTrace();
        }
    }
}
