/*
 * Parses the sales-record reply, a JSON array of objects with "user_name", "goods_number" and
 * "add_time". It adds one SalesRecord per entry to the fragment's salesItems and refreshes
 * salesAdapter. An empty array hides the list and shows the empty view instead. Records are
 * appended to whatever salesItems already holds; the list is not cleared first.
 */
package com.xm.cxl.wheat.fragment;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.xm.cxl.wheat.model.SalesRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SalesRecordCallback extends RequestCallBack<String> {
    final XsjlFragment owner;

    SalesRecordCallback(XsjlFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A failed request leaves the list, its contents and the view visibility as they were; it
        // only logs and shows a toast.
        Log.e("---------------------", String.valueOf(msg));
        Toast.makeText(owner.getContext(), "\u7F51\u7EDC\u5F02\u5E38", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        int i;
        try {
            JSONArray array = new JSONArray(responseInfo.result);
            i = array.length();
            // With three entries, the list is shown, three records are added and the adapter is
            // refreshed once; with zero, the branch below swaps in the empty view.
            if (i > 0) {
                owner.salesList.setVisibility(View.VISIBLE);
                owner.emptyView.setVisibility(View.GONE);
                i = 0;
                // i is reused from the length check and reset to 0 before the loop, and the array
                // length is read again on each pass.
                while (i < array.length())  {
                    JSONObject jsonObject = array.getJSONObject(i);
                    String userName = jsonObject.getString("user_name");
                    String goodsNumber = jsonObject.getString("goods_number");
                    String addTime = jsonObject.getString("add_time");
                    SalesRecord record = new SalesRecord(userName, goodsNumber, addTime);
                    owner.salesItems.add(record);
                    i++;
                }
                owner.salesAdapter.notifyDataSetChanged();
                return;
            }
            owner.salesList.setVisibility(View.GONE);
            owner.emptyView.setVisibility(View.VISIBLE);
            return;
        } catch (JSONException e) {
            owner.salesAdapter.notifyDataSetChanged(); // show the rows parsed before the bad JSON
            e.printStackTrace();
        }
    }
}
