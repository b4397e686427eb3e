/*
 * Handles the partner orders HTTP reply. On failure it closes the progress dialog and shows a
 * network error toast. On success it parses the JSON, fills the header views (completed count,
 * name and avatar), appends one RecordOrderItem per entry to activity.orders, and then tells the
 * adapter to redraw.
 */
package com.xm.cxl.wheat.activity;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.xm.cxl.wheat.model.RecordOrderItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PartnerOrdersCallback extends RequestCallBack<String>{

    final PartnerOrdersActivity activity;
    PartnerOrdersCallback(PartnerOrdersActivity act){
        activity = act;
    }
    @Override
    public void onFailure(HttpException e, String s) {
        // The dialog is dismissed first on both paths, so it closes whether the request fails or
        // succeeds.
        activity.progressDialog.dismiss();
        Log.i("-----onFailure------",String.valueOf(s));
        Toast.makeText(activity,"网络异常",Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.progressDialog.dismiss();
        Log.i("-----onSuccess------",responseInfo.result);
        try {
            // Keys are read in order, and a missing key throws JSONException. Views set before
            // that point keep their new text, and the later steps are skipped.
            JSONObject json = new JSONObject(responseInfo.result);
            String orderNum = json.getString("order_num"); //已完成订单数量

            activity.numView.setText("已完成"+orderNum+"单");
            JSONObject object = json.getJSONObject("user_info");
            String url = object.getString("avatar_img_big");  //合伙人头像图片URL
            String name = object.getString("user_name"); //合伙人昵称
            activity.nameView.setText(name);
            activity.bitmapUtils.display(activity.avatarView,"http://www.caixiaolan.com/"+url,activity.bitmapConfig);

            JSONArray array = json.getJSONArray("orders");
            // Items are appended rather than replaced, so a second successful reply adds its
            // orders after the existing ones.
            for(int i=0;i<array.length();i++){
                JSONObject json2 = array.getJSONObject(i);
                String orderId = json2.getString("t_num");//商品数量
                String orderPrice = json2.getString("order_amount");//订单金额
                String orderDate = json2.getString("add_time");//交易日期
                RecordOrderItem item= new RecordOrderItem(orderId,orderPrice,orderDate);
                activity.orders.add(item);
            }
            activity.adapter.notifyDataSetChanged();

        } catch (JSONException e) {
            activity.adapter.notifyDataSetChanged(); // rows added before the parse error
            e.printStackTrace();
        }
    }
}
