/*
 * Parses the refund order reply, a JSON array of orders, into two parallel lists on
 * RefundActivity. refundList gets one NoShipmentsOrder per order, and refundGroups gets that
 * order's product thumbnails as NoShipImage entries. A non-empty array shows the list and notifies
 * refundAdapter; an empty one hides the list and shows the empty view.
 */
package com.xm.cxl.wheat.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.xm.cxl.wheat.model.NoShipImage;
import com.xm.cxl.wheat.model.NoShipmentsOrder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RefundCallback extends RequestCallBack<String> {
    final RefundActivity activity;
    RefundCallback(RefundActivity act){
        activity = act;
    }
    @Override
    public void onFailure(HttpException e, String s) {
        // Unlike the partner and PingJia callbacks, neither path here dismisses a progress dialog.
        Log.i("------onFailure-----",String.valueOf(s));
        Toast.makeText(activity,"网络异常",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.i("------onSuccess-----",responseInfo.result);
        try {
            JSONArray array = new JSONArray(responseInfo.result);
            if(array.length()!=0){
                activity.listView.setVisibility(View.VISIBLE);
                activity.emptyView.setVisibility(View.GONE);
                for(int i=0;i<array.length();i++){
                    // Thumbnail URLs are stored as given, with no site root prepended, and
                    // RefundImageAdapter loads them unchanged.
                    List<NoShipImage> images = new ArrayList<NoShipImage>();
                    JSONObject object = array.getJSONObject(i);
                    JSONArray array2 = object.getJSONArray("img_arr");
                    for(int j=0;j<array2.length();j++){
                        JSONObject object2 = array2.getJSONObject(j);
                        String url = object2.getString("goods_thumb"); //图片url
                        NoShipImage image = new NoShipImage(url);
                        images.add(image);
                    }
                    String orderId = object.getString("order_id"); //订单id
                    String orderSn = object.getString("order_sn"); //订单编号
                    String orderPrice = object.getString("total_fee"); //订单总价
                    String orderStatus = object.getString("order_status"); //订单状态

                    NoShipmentsOrder order = new NoShipmentsOrder(orderId,orderSn,orderPrice,orderStatus);
                    activity.refundList.add(order);
                    // The order and its image list are added together only after every field of
                    // this order is read, so the two lists stay index-aligned even if a later
                    // order fails to parse.
                    activity.refundGroups.add(images);
                }
                activity.refundAdapter.notifyDataSetChanged();
            }else if(array.length()==0){
                activity.listView.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.VISIBLE);
            }

        } catch (JSONException e) {
            activity.refundAdapter.notifyDataSetChanged(); // rows added before the parse error
            e.printStackTrace();
        }

    }
}
