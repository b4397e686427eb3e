/*
 * Applies totals that the server recalculated after balance is used on SettlementActivity. It
 * follows the same steps as CouponTotalCallback, and also reads surplus_formated into tv3. Only an
 * "error" of "0" updates the screen; other values and parse errors change nothing, and a network
 * failure only logs and shows a toast.
 */
package com.xm.cxl.wheat.activity;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

class SurplusTotalCallback extends RequestCallBack<String> {
    final SettlementActivity activity;
    SurplusTotalCallback(SettlementActivity settlementActivity)
    {
        super();
        activity = settlementActivity;
    }

    /**
     * No progress dialog is dismissed on this path.
     */
    public void onFailure(HttpException e, String msg)
    {
        Log.i("------onFailure------", String.valueOf(msg));
        Toast.makeText(activity, "\u7F51\u7EDC\u5F02\u5E38", Toast.LENGTH_SHORT).show();
    }

    public void onSuccess(ResponseInfo<String> response)
    {
        Log.i("-----onSuccess-----", response.result);
        try {
            JSONObject JsonObject = new JSONObject(response.result);
            String error = JsonObject.getString("error");
            if (error.equals("0"))
            {
                JSONObject total = JsonObject.getJSONObject("total");
                String price = total.getString("goods_price_formated");
                String shipping = total.getString("shipping_fee_formated");
                String discount = total.getString("discount_formated");
                String amount = total.getString("amount_formated");
                // All reads finish before the first setText, so a missing surplus_formated leaves
                // every label unchanged.
                String surplus = total.getString("surplus_formated");
                activity.tv3.setText("\u5DF2\u4F7F\u7528"+ surplus + "\u4F59\u989D");
                activity.goodsTV.setText("\u00A5\t" + price);
                activity.shipTV.setText("\u00A5\t" + shipping);
                activity.disCountTV.setText("\u00A5\t" + discount);
                activity.amountTV.setText("\u00A5\t" + amount);
                // total gets the bare amount, while amountTV gets the prefixed one.
                activity.total.setText(amount);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
