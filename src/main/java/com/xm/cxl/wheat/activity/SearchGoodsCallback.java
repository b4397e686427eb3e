/*
 * Parses a goods search reply into SearchActivity's shared items list and refreshes its adapter,
 * after dismissing pd on both success and failure. A JSON body with a "status" key is handled as a
 * login problem. A body with "goods_list" makes llyt and lv visible, hides nullTv and appends one
 * SearchItem per entry. Any other body hides llyt and lv and shows nullTv.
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

class SearchGoodsCallback extends RequestCallBack<String> {
    final SearchActivity activity;

    SearchGoodsCallback(SearchActivity activity) {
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
                // This toast appears whenever status is present, whatever its value. Only the
                // value "error" also opens LoginActivity.
                Toast.makeText(activity, "\u767B\u5F55\u5DF2\u8FC7\u671F", Toast.LENGTH_SHORT).show();
                if (json.getString("status").equals("error")) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    // overridePendingTransition(0, 0) suppresses the transition animation for the
                    // login screen just started.
                    activity.overridePendingTransition(0, 0);
                }
            } else
            if (json.has("goods_list")) {
                activity.llyt.setVisibility(View.VISIBLE);
                activity.lv.setVisibility(View.VISIBLE);
                activity.nullTv.setVisibility(View.GONE);
                JSONArray jsonArray = json.getJSONArray("goods_list");
                // Rows are appended and items is never cleared here, so earlier results stay ahead
                // of the new ones. An empty goods_list adds nothing but still shows lv and hides
                // nullTv.
                for (; i < jsonArray.length(); i++) {
                    JSONObject goods = jsonArray.getJSONObject(i);
                    String watermark = goods.getString("watermark_type");
                    String thumb = goods.getString("goods_thumb");
                    String id = goods.getString("goods_id");
                    String name = goods.getString("goods_name");
                    String brief = goods.getString("goods_brief");
                    // Every key, including shop_price1, is required. getString throws on the first
                    // missing one, ending the loop at that entry.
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
