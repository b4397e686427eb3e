/*
 * Handles the reply to the order status request. It parses the "status" array into OrderItem rows,
 * appends them to the fragment's items and refreshes the list adapter. It then sets up the
 * fragment's single action button, statusView, from the reply's handle_code. Each code either
 * shows a clickable button whose listener sends the matching order request, shows a grey label
 * that cannot be clicked, or hides the button. On a failure it logs the message and, if the
 * fragment is still attached, shows a network error toast.
 */
package com.xm.cxl.wheat.fragment;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.OrderItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OrderStatusCallback extends RequestCallBack<String>{
    final DdztFragment fragment;

    OrderStatusCallback(DdztFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        Log.i("------onFailure-----",String.valueOf(msg));
        // The fragment may be detached when the reply arrives; getActivity() is then null and no
        // toast is shown.
        if (fragment.getActivity() == null) return;
        Toast.makeText(fragment.getContext(), "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.i("------onSuccess-----",responseInfo.result);
        try {
            JSONObject object=new JSONObject(responseInfo.result);
            // getJSONArray throws if "status" is missing or is not an array, which jumps to the
            // catch before any row is added.
            JSONArray array=object.getJSONArray("status");
            // Each element needs status, log_time and action_note keys. If one is missing,
            // getString throws and the loop stops, but the rows already added stay in items.
            for(int i=0;i<array.length();i++){
                JSONObject object2=array.getJSONObject(i);
                String  status=object2.getString("status");
                String  logTime=object2.getString("log_time");
                String  actionNote=object2.getString("action_note");
                OrderItem item=new OrderItem(status,logTime,actionNote);
                // Rows are appended to whatever items already holds; the list is not cleared here.
                fragment.items.add(item);
            }

            // The adapter is refreshed before handle_code is read, so the rows still show if
            // handle_code is missing and that lookup throws.
            fragment.orderAdapter.notifyDataSetChanged();
            //根据handle_code设置操作按钮
            String  handle_code=object.getString("handle_code");
            // handle_code is compared as a string. 0 and 1 offer cancel, 3 and 10 offer delete, 5
            // offers a refund request and 6 offers receipt confirmation. 2 and 4 hide the button.
            // 7, 8, 9, 11 and 12 show a grey label that cannot be clicked. Any other value leaves
            // the button as it was.
            if(handle_code.equals("0")){
                fragment.statusView.setClickable(true);
                fragment.statusView.setText("取消订单");
                fragment.statusView.setBackgroundResource(R.drawable.shopcart_shap);
                fragment.statusView.setOnClickListener(new StatusCancelOrderClickListener(fragment) );
            }else if (handle_code.equals("1")){
                fragment.statusView.setClickable(true);
                fragment.statusView.setText("取消订单");
                fragment.statusView.setBackgroundResource(R.drawable.shopcart_shap);
                fragment.statusView.setOnClickListener(new StatusCancelOrderClickListener(fragment) );
            }else if (handle_code.equals("2")){
                // Only visibility changes here; the button's text, background and any listener
                // stay as they were.
                fragment.statusView.setVisibility(View.GONE);
            }else if (handle_code.equals("3")){
                fragment.statusView.setClickable(true);
                fragment.statusView.setText("删除订单");
                fragment.statusView.setBackgroundResource(R.drawable.shopcart_shap);
                fragment.statusView.setOnClickListener(new StatusDeleteOrderClickListener(fragment));
            }else if (handle_code.equals("4")){
                fragment.statusView.setVisibility(View.GONE);
            }else if (handle_code.equals("5")){
                fragment.statusView.setClickable(true);
                fragment.statusView.setText("退款申请");
                fragment.statusView.setBackgroundResource(R.drawable.shopcart_shap);
                fragment.statusView.setOnClickListener(new StatusRefundClickListener(fragment) );
            }else if (handle_code.equals("6")){
                fragment.statusView.setClickable(true);
                fragment.statusView.setText("确认收货");
                fragment.statusView.setBackgroundResource(R.drawable.shopcart_shap);
                fragment.statusView.setOnClickListener(new StatusConfirmReceiptClickListener(fragment));
            }else if (handle_code.equals("7")){
                // The grey states set no listener, and turning clickability off means taps on the
                // label do nothing.
                fragment.statusView.setClickable(false);
                fragment.statusView.setText("退货中");
                fragment.statusView.setBackgroundResource(R.drawable.button_grey_shap);
            }else if (handle_code.equals("8")){
                fragment.statusView.setClickable(false);
                fragment.statusView.setText("配货完成");
                fragment.statusView.setBackgroundResource(R.drawable.button_grey_shap);
            }else if (handle_code.equals("9")){
                fragment.statusView.setClickable(false);
                fragment.statusView.setText("配货中");
                fragment.statusView.setBackgroundResource(R.drawable.button_grey_shap);
            }else if (handle_code.equals("10")){
                fragment.statusView.setClickable(true);
                fragment.statusView.setText("删除订单");
                fragment.statusView.setBackgroundResource(R.drawable.shopcart_shap);
                fragment.statusView.setOnClickListener(new StatusDeleteOrderClickListener(fragment));
            }else if (handle_code.equals("11")){
                fragment.statusView.setClickable(false);
                fragment.statusView.setText("退货完成");
                fragment.statusView.setBackgroundResource(R.drawable.button_grey_shap);
            }else if (handle_code.equals("12")){
                fragment.statusView.setClickable(false);
                fragment.statusView.setText("已拒收");
                fragment.statusView.setBackgroundResource(R.drawable.button_grey_shap);
            }
        } catch (JSONException e) {
            fragment.orderAdapter.notifyDataSetChanged(); // show the rows parsed before the bad JSON
            e.printStackTrace();
        }
    }
}
