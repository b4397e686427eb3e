/*
 * Turns a goods search reply into SearchItem rows appended to SearchActivity's items, then
 * refreshes the adapter. pd is dismissed first whether the request succeeds or fails. A reply
 * carrying "status" is handled as a login issue before goods_list is checked. A goods list changes
 * no visibility of llyt, lv or nullTv, while a reply with neither key hides llyt and lv and shows
 * nullTv.
 */
package com.xm.cxl.wheat.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.xm.cxl.wheat.model.SearchItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SearchGoodsRefreshCallback extends RequestCallBack<String> {
    final SearchActivity activity;

    SearchGoodsRefreshCallback(SearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException exception, String s) {
        activity.pd.dismiss();
        Log.i("------onFailure------", String.valueOf(s));
        Toast.makeText(activity, "\u7F51\u7EDC\u5F02\u5E38", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.pd.dismiss();
        Log.i("------onSuccess------", responseInfo.result);
        int i = 0;
        try {
            JSONObject json = new JSONObject(responseInfo.result);
            if (json.has("status")) {
                // The toast shows for any status present. Only an "error" value also launches
                // LoginActivity in a new task with the animation suppressed.
                Toast.makeText(activity, "\u767B\u5F55\u5DF2\u8FC7\u671F", Toast.LENGTH_SHORT).show();
                if (json.getString("status").equals("error")) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(0, 0);
                }
            } else
            if (json.has("goods_list")) {
                JSONArray jsonArray = json.getJSONArray("goods_list");
                // Rows accumulate because items is not cleared in this callback. An empty array
                // leaves the list as it was, apart from the refresh.
                for (; i < jsonArray.length(); i++) {
                    JSONObject goods = jsonArray.getJSONObject(i);
                    String watermark = goods.getString("watermark_type");
                    String thumb = goods.getString("goods_thumb");
                    String id = goods.getString("goods_id");
                    String name = goods.getString("goods_name");
                    String brief = goods.getString("goods_brief");
                    // A missing watermark_type, goods_thumb, goods_id, goods_name, goods_brief or
                    // shop_price1 throws, so the entries parsed before it remain in items.
                    String price = goods.getString("shop_price1");
                    SearchItem item = new SearchItem(watermark, thumb, id, name, brief, price);
                    activity.items.add(item);
                }

                activity.adapter.notifyDataSetChanged();
            } else {
                activity.llyt.setVisibility(View.GONE);
                activity.lv.setVisibility(View.GONE);
                activity.nullTv.setVisibility(View.VISIBLE);
            }
            return;
        } catch (JSONException e) {
            activity.adapter.notifyDataSetChanged(); // rows added before the parse error
            e.printStackTrace();
        }
    }
}
