/*
 * Fills the order detail screen (DdxqFragment) from one JSON response. The goods_list array
 * becomes OrderDetailBean rows in the fragment's items, then order-level fields are written to
 * twelve text views, and handle_code picks the status button's label, background and action. The
 * list adapter is refreshed before the summary fields are read, so a missing summary key still
 * leaves the goods rows shown. Failure only logs and shows a toast, with no view changes.
 */
package com.xm.cxl.wheat.fragment;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.OrderDetailBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OrderDetailCallback extends RequestCallBack<String> {

    final DdxqFragment fragment;

    OrderDetailCallback(DdxqFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // String.valueOf turns a null message into "null", because Log.i rejects a null message.
        Log.i("------onFailure-----",String.valueOf(s));
        // A detached fragment has no activity or context, so the toast is skipped then.
        if (fragment.getActivity() == null) return;
        Toast.makeText(fragment.getContext(),"网络异常",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> stringResponseInfo) {
        Log.i("------onSuccess-----",stringResponseInfo.result);
        try {
            JSONObject object = new JSONObject(stringResponseInfo.result);

            JSONArray array = object.getJSONArray("goods_list");
            for (int i = 0;i < array.length();i++){
                JSONObject object1 = array.getJSONObject(i);

                String name = object1.getString("goods_name");
                String price = object1.getString("goods_price");
                String number = object1.getString("goods_number");
                String thumb = object1.getString("goods_thumb");

                OrderDetailBean orders = new OrderDetailBean(name,price,number,thumb);
                // Rows are appended to items; nothing here clears earlier contents.
                fragment.items.add(orders);
            }
            fragment.orderAdapter.notifyDataSetChanged();

            String rmbGoods = object.getString("formated_goods_amount");
            String rmbBonus = object.getString("formated_bonus");
            String rmbShipping = object.getString("formated_shipping_fee");
            String rmbAmount = object.getString("order_amount");
            String pay = object.getString("pay_name");
            String orderSn = object.getString("order_sn");
            String addTime = object.getString("formated_add_time");
            String consignee = object.getString("consignee");
            String address = object.getString("full_address");
            String remark = object.getString("recived_time");
            String phone = object.getString("phone");

            // Amount fields get a yuan sign and a tab in front, and the bonus is shown as a
            // deduction. For example, a formated_bonus of "5.00" is displayed as a minus sign, the
            // yuan sign, a tab, then 5.00.
            fragment.orderNoView.setText("¥\t"+rmbGoods);
            fragment.orderTimeView.setText("-¥\t"+rmbBonus);
            fragment.orderNameView.setText("¥\t"+rmbShipping);
            fragment.orderPriceView.setText("¥\t"+rmbAmount);
            // The view receiving each value is what decides where it appears, not the view's name.
            // For example, orderNoView shows the goods amount, totalView shows the phone, and
            // pay_name is written to both orderCountView and addressView.
            fragment.orderCountView.setText(pay);
            fragment.receiverView.setText(orderSn);
            fragment.phoneView.setText(addTime);
            fragment.addressView.setText(pay);
            fragment.remarkView.setText(consignee);
            fragment.payView.setText(address);
            fragment.shipView.setText(remark);
            fragment.totalView.setText(phone);

            // handle_code is compared as a string. Codes 0 and 1 offer cancel, 3 and 10 offer
            // delete, 5 offers a refund request and 6 confirms receipt. Codes 2 and 4 hide the
            // button, while 7, 8, 9, 11 and 12 show a grey non-clickable label. Any other value
            // leaves the button untouched.
            String handleCode = object.getString("handle_code");
            if (handleCode.equals("0")) {
                fragment.statusView.setClickable(true);
                fragment.statusView.setText("取消订单");
                fragment.statusView.setBackgroundResource(R.drawable.shopcart_shap);
                fragment.statusView.setOnClickListener(new DetailCancelOrderClickListener(fragment));
            }else if (handleCode.equals("1")){
                fragment.statusView.setClickable(true);
                fragment.statusView.setText("取消订单");
                fragment.statusView.setBackgroundResource(R.drawable.shopcart_shap);
                fragment.statusView.setOnClickListener(new DetailCancelOrderClickListener(fragment));
            }else if (handleCode.equals("2")){
                // GONE also removes the button's space from the layout.
                fragment.statusView.setVisibility(View.GONE);
            }else if (handleCode.equals("3")){
                fragment.statusView.setClickable(true);
                fragment.statusView.setText("删除订单");
                fragment.statusView.setBackgroundResource(R.drawable.shopcart_shap);
                fragment.statusView.setOnClickListener(new DetailDeleteOrderClickListener(fragment));
            }else if (handleCode.equals("4")){
                fragment.statusView.setVisibility(View.GONE);
            }else if (handleCode.equals("5")){
                fragment.statusView.setClickable(true);
                fragment.statusView.setText("退款申请");
                fragment.statusView.setBackgroundResource(R.drawable.shopcart_shap);
                fragment.statusView.setOnClickListener(new DetailRefundClickListener(fragment));
            }else if (handleCode.equals("6")){
                fragment.statusView.setClickable(true);
                fragment.statusView.setText("确认收货");
                fragment.statusView.setBackgroundResource(R.drawable.shopcart_shap);
                fragment.statusView.setOnClickListener(new DetailReceiveOrderClickListener(fragment));
            }else if (handleCode.equals("7")){
                // The grey, non-clickable states attach no listener.
                fragment.statusView.setClickable(false);
                fragment.statusView.setText("退货中");
                fragment.statusView.setBackgroundResource(R.drawable.button_grey_shap);
            }else if (handleCode.equals("8")){
                fragment.statusView.setClickable(false);
                fragment.statusView.setText("配货完成");
                fragment.statusView.setBackgroundResource(R.drawable.button_grey_shap);
            }else if (handleCode.equals("9")){
                fragment.statusView.setClickable(false);
                fragment.statusView.setText("配货中");
                fragment.statusView.setBackgroundResource(R.drawable.button_grey_shap);
            }else if (handleCode.equals("10")){

                fragment.statusView.setClickable(true);
                fragment.statusView.setText("删除订单");
                fragment.statusView.setBackgroundResource(R.drawable.shopcart_shap);
                fragment.statusView.setOnClickListener(new DetailDeleteOrderClickListener(fragment));
            }else if (handleCode.equals("11")){
                fragment.statusView.setClickable(false);
                fragment.statusView.setText("退货完成");
                fragment.statusView.setBackgroundResource(R.drawable.button_grey_shap);
            }else if (handleCode.equals("12")){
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
