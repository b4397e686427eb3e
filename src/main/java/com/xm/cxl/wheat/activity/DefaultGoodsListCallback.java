/*
 * Fills ThirdActivity's shared goods list from a goods-list reply and then refreshes goodsAdapter.
 * The progress dialog is dismissed on both outcomes, and a successful raw body is logged. A body
 * with a status key shows a login-expired toast; only a status of error also opens LoginActivity
 * without animation. A body with goods_list appends one GoodsItem per entry to activity.goods,
 * keeping entries already there. A body with neither key does nothing further.
 */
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

class DefaultGoodsListCallback extends RequestCallBack<String> {
    final ThirdActivity activity;

    DefaultGoodsListCallback(ThirdActivity thirdActivity) {
        this.activity = thirdActivity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.progressDialog.dismiss();
        Log.i("------------------", String.valueOf(msg));
        Toast.makeText(activity, "网路异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.progressDialog.dismiss();
        Log.i("------onSuccess-----", responseInfo.result);
        try {
            JSONObject jsonObject = new JSONObject(responseInfo.result);
            if (jsonObject.has("status")) {
                Toast.makeText(activity, "登录已过期", Toast.LENGTH_SHORT).show();
                if (jsonObject.getString("status").equals("error")) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(0, 0);
                }
            } else if (jsonObject.has("goods_list")) {
                JSONArray goodsList = jsonObject.getJSONArray("goods_list");
                // The loop exits only through the return once every entry is read, so the adapter
                // is notified once per full parse.
                for (int i = 0; ; i++) {
                    if (i >= goodsList.length()) {
                        activity.goodsAdapter.notifyDataSetChanged();
                        return;
                    }
                    // An entry missing any of these seven keys throws; entries before it stay in
                    // the list and later ones are skipped.
                    JSONObject goodsItem = goodsList.getJSONObject(i);
                    String watermark_type = goodsItem.getString("watermark_type");
                    String goods_id = goodsItem.getString("goods_id");
                    String goods_name = goodsItem.getString("goods_name");
                    // Shown by GoodsListAdapter with a ¥ prefix; for example, shop_price1 12.50
                    // appears as ¥12.50.
                    String shop_price1 = goodsItem.getString("shop_price1");
                    String goods_thumb = goodsItem.getString("goods_thumb");
                    String dz = goodsItem.getString("dz");
                    String goods_brief = goodsItem.getString("goods_brief");
                    GoodsItem goods = new GoodsItem(watermark_type, goods_id, goods_name, shop_price1, goods_thumb, dz, goods_brief);
                    activity.goods.add(goods);
                }
            }
        } catch (JSONException e) {
            activity.goodsAdapter.notifyDataSetChanged(); // rows added before the parse error
            e.printStackTrace();
        }
    }
}
