/*
 * Parses the partner record reply, a JSON array with one object per partner, into two parallel
 * lists on the activity. partnerList gets a RecordGroup with count, name and avatar, and
 * recordGroups gets that partner's orders as RecordOrderItem entries. A non-empty array shows the
 * list and hides the empty view, and an empty array does the reverse. A network failure closes the
 * dialog and shows a toast.
 */
package com.xm.cxl.wheat.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.xm.cxl.wheat.model.RecordGroup;
import com.xm.cxl.wheat.model.RecordOrderItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PartnerRecordCallback extends RequestCallBack<String> {
    final PartnerRecordActivity activity;
    PartnerRecordCallback(PartnerRecordActivity act){
        activity = act;
    }
    @Override
    public void onFailure(HttpException e, String s) {
        activity.progressDialog.dismiss();
        Log.i("------onFailure------",String.valueOf(s));
        Toast.makeText(activity,"网络异常",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.progressDialog.dismiss();
        Log.i("-------onSuccess------",responseInfo.result);
        try {
            // The body must be a JSON array at the top level; an object here throws JSONException,
            // and nothing is added.
            JSONArray array = new JSONArray(responseInfo.result);
            if(array.length() !=0){
                activity.listView.setVisibility(View.VISIBLE);
                activity.emptyView.setVisibility(View.GONE);
                for(int i=0;i<array.length();i++){
                    // A fresh list is created per partner, so each partner's orders stay separate
                    // in recordGroups.
                    List<RecordOrderItem> lists = new ArrayList<RecordOrderItem>();
                    JSONObject record = array.getJSONObject(i);
                    JSONArray list = record.getJSONArray("orders");
                    for(int j=0;j<list.length();j++){
                        JSONObject list2 = list.getJSONObject(j);
                        String orderId = list2.getString("t_num");
                        String orderPrice = list2.getString("order_amount");
                        String orderDate = list2.getString("add_time");
                        RecordOrderItem item2 = new RecordOrderItem(orderId,orderPrice,orderDate);
                        lists.add(item2);
                    }
                    String orderNum = record.getString("order_num"); //已完成订单数
                    JSONObject userInfo = record.getJSONObject("user_info");
                    String userName = userInfo.getString("user_name"); //合伙人昵称
                    String url = userInfo.getString("avatar_img_big"); //头像图
                    RecordGroup item = new RecordGroup(orderNum,userName,url);
                    // Both adds happen together after every field is read, which keeps index i
                    // aligned across partnerList and recordGroups. A JSONException earlier in this
                    // partner adds neither.
                    activity.partnerList.add(item);
                    activity.recordGroups.add(lists);
                }
            activity.adapter.notifyDataSetChanged();

            }else if(array.length() ==0){
                activity.listView.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.VISIBLE);
            }

        } catch (JSONException e) {
            activity.adapter.notifyDataSetChanged(); // rows added before the parse error
            e.printStackTrace();
        }
    }
}
