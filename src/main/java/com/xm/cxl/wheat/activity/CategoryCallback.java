/*
 * Parses the category reply for ThirdActivity and shows it. Each entry of the "cate" array becomes
 * a Category appended to activity.categories, then the adapter is refreshed and the first
 * category's goods are loaded. On a network failure it logs the message and shows a short toast.
 */
package com.xm.cxl.wheat.activity;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.xm.cxl.wheat.model.Category;

class CategoryCallback extends RequestCallBack<String> {
    final ThirdActivity activity;
    CategoryCallback(ThirdActivity thirdActivity)
    {
        super();
        activity = thirdActivity;
    }

    public void onFailure(HttpException e, String msg)
    {
        Log.i("------------------", String.valueOf(msg));
        Toast.makeText(activity, "\u7F51\u8DEF\u5F02\u5E38", Toast.LENGTH_SHORT).show();
    }

    public void onSuccess(ResponseInfo<String> response)
    {
        try
        {
            JSONObject jsonObject = new JSONObject(response.result);
            JSONArray categoryList = jsonObject.getJSONArray("cate");
            for (int i=0;i<categoryList.length();i++) {
                JSONObject categoryItem = categoryList.getJSONObject(i);
                // getString throws JSONException when a key is missing, which ends the loop early
                // and skips the goods load.
                String cat_id = categoryItem.getString("id");
                String cat_name = categoryItem.getString("name");
                String cat_image = categoryItem.getString("cat_image");
                Category category = new Category(cat_id, cat_name,cat_image);
                // Appends to what the list already holds, because nothing here clears it.
                activity.categories.add(category);
            }
            activity.categoryAdapter.notifyDataSetChanged();
            // Guards get(0) against an empty list. For example, when "cate" is [] no goods load
            // starts.
            if (!activity.categories.isEmpty()) {
                activity.loadDefaultGoods(activity.categories.get(0).getId());
            }
        }
        catch (JSONException e)
        {
            activity.categoryAdapter.notifyDataSetChanged(); // rows added before the parse error
            e.printStackTrace();
        }
    }
}
