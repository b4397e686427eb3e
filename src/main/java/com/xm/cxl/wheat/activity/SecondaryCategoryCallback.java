/*
 * Fills SecondaryActivity from a JSON reply holding an "ads" banner and a "cate" category array.
 * After pd is dismissed, the banner image is loaded into headerIV. When the ad has an a_url,
 * headerIV gets an AdClickListener that opens details for that value. Each category entry becomes
 * a Category appended to the activity's items, followed by an adapter refresh.
 */
package com.xm.cxl.wheat.activity;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.xm.cxl.wheat.model.Category;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SecondaryCategoryCallback extends RequestCallBack<String> {
    final SecondaryActivity activity;

    SecondaryCategoryCallback(SecondaryActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException exception, String s) {
        activity.pd.dismiss();
        Log.e("------------------", String.valueOf(s));
        Toast.makeText(activity, "\u7F51\u7EDC\u9519\u8BEF", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.pd.dismiss();
        try {
            JSONObject json = new JSONObject(responseInfo.result);
            // ads and its src are required. If either is missing, JSONException skips the
            // categories entirely and only the refresh in the catch runs.
            JSONObject ads = json.getJSONObject("ads");
            String src = ads.getString("src");
            activity.bitmapUtils.display(activity.headerIV, src, activity.bitmapDisplay);
            if (ads.has("a_url")) {
                String url = ads.getString("a_url");
                activity.headerIV.setOnClickListener(new AdClickListener(this, url));
            } else {
                // Without a_url, no click listener is set here and a fixed toast is shown, but the
                // categories below still load.
                Toast.makeText(activity, "\u6682\u65E0\u5546\u54C1", Toast.LENGTH_SHORT).show();
            }
            JSONArray categories = json.getJSONArray("cate");
            // Categories are appended without clearing items, so a second successful reply adds
            // its rows after the first reply's rows.
            for (int i = 0; i < categories.length(); i++) {
                JSONObject jsonObject = categories.getJSONObject(i);
                String id = jsonObject.getString("id");
                String name = jsonObject.getString("name");
                String image = jsonObject.getString("cat_image");
                Category category2 = new Category(id, name, image);
                activity.items.add(category2);
            }

            activity.adapter.notifyDataSetChanged();
            return;
        } catch (JSONException e) {
            activity.adapter.notifyDataSetChanged(); // rows added before the parse error
            e.printStackTrace();
        }
    }
}
