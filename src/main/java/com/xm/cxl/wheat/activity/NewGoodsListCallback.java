/*
 * Handles a goods list reply for ThirdActivity with the same steps as HotGoodsListCallback. It
 * dismisses the progress dialog, treats a "status" key as an expired login (opening LoginActivity
 * when the value is "error"), and otherwise turns each "goods_list" entry into a GoodsItem
 * appended to activity.goods before the adapter is refreshed.
 */
package com.xm.cxl.wheat.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.xm.cxl.wheat.model.GoodsItem;

class NewGoodsListCallback extends RequestCallBack<String> {
    final ThirdActivity activity;
    NewGoodsListCallback(ThirdActivity thirdActivity)
    {
        super();
        activity = thirdActivity;
    }

    public void onFailure(HttpException e, String msg)
    {
        activity.progressDialog.dismiss();
        Log.i("------------------", String.valueOf(msg));
        Toast.makeText(activity, "\u7F51\u8DEF\u5F02\u5E38", Toast.LENGTH_SHORT).show();
    }

    public void onSuccess(ResponseInfo<String> response)
    {
        activity.progressDialog.dismiss();
        try
        {
            JSONObject jsonObject = new JSONObject(response.result);
            if(jsonObject.has("status"))
            {
                // Shown whenever "status" exists, even when its value does not trigger the login
                // screen.
                Toast.makeText(activity,"登录已过期",Toast.LENGTH_SHORT).show();
                String flag = jsonObject.getString("status");
                if(flag.equals("error"))
                {
                    Intent intent=new Intent(activity,LoginActivity.class);
                    // The new-task flag is added. This screen is not finished, so going back
                    // returns to it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    // The zero resource ids disable the enter and exit animations.
                    activity.overridePendingTransition(0, 0);
                }
            }
            else {
                JSONArray goodsList = jsonObject.getJSONArray("goods_list");
                for (int i = 0; i < goodsList.length(); i++) {
                    JSONObject goodsItem = goodsList.getJSONObject(i);
                    String watermark_type = goodsItem.getString("watermark_type");
                    String goods_id = goodsItem.getString("goods_id");
                    String goods_name = goodsItem.getString("goods_name");
                    // "shop_price1" supplies the displayed price; a reply without it aborts the
                    // loop.
                    String price = goodsItem.getString("shop_price1");
                    String goods_thumb = goodsItem.getString("goods_thumb");
                    String dz = goodsItem.getString("dz");
                    String goods_brief = goodsItem.getString("goods_brief");
                    GoodsItem goods = new GoodsItem(watermark_type, goods_id, goods_name, price, goods_thumb, dz, goods_brief);
                    // Appends to the shared goods list without clearing it first.
                    activity.goods.add(goods);
                }
                activity.goodsAdapter.notifyDataSetChanged();
            }
        }
        catch (JSONException e)
        {
            activity.goodsAdapter.notifyDataSetChanged(); // rows added before the parse error
            e.printStackTrace();
        }
    }
}
