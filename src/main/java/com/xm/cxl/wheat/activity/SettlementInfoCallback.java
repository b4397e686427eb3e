/*
 * Fills SettlementActivity from the checkout reply. After dismissing the progress dialog, it saves
 * the address id to userSp and shows the address, price, shipping, discount and item count. It
 * then sets the balance row and appends each "goods" entry to goodsList. Last, it starts
 * BonusRequestThread with the goods price to fetch the coupon count, and wires rl2 and rl3 to the
 * coupon and balance actions. The extra string from the constructor travels to that thread as its
 * token. Each step reads keys with getString, so a missing key stops every step after it.
 */
package com.xm.cxl.wheat.activity;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.xm.cxl.wheat.model.CartGoods;

class SettlementInfoCallback extends RequestCallBack<String> {
    final SettlementActivity activity;
    final String extra;
    SettlementInfoCallback(SettlementActivity settlementActivity,String str)
    {
        super();
        activity = settlementActivity;
        extra = str;
    }

    public void onFailure(HttpException e, String msg)
    {
        activity.pd.dismiss();
        Log.i("------onFailure------", String.valueOf(msg));
        Toast.makeText(activity, "\u7F51\u7EDC\u5F02\u5E38", Toast.LENGTH_SHORT).show();
    }

    public void onSuccess(ResponseInfo<String> response)
    {
        activity.pd.dismiss();
        Log.i("------onSuccess------",response.result);
        try {
            JSONObject jsonObject = new JSONObject(response.result);
            //收货人地址信息
            JSONObject address = jsonObject.getJSONObject("address");
            String address_id = address.getString("address_id");
            SharedPreferences.Editor editor = activity.userSp.edit();
            editor.putString("address_id",address_id);
            // The address id is committed before the rest is parsed, so it is saved even if a
            // later key is missing.
            editor.commit();
            String country = address.getString("country");
            String province = address.getString("province");
            String city = address.getString("city");
            String district = address.getString("district");
            String addrStr = address.getString("address");
            String mobile = address.getString("mobile");

            //费用
            JSONObject total = jsonObject.getJSONObject("total");
            final String price = total.getString("goods_price");
            String discount = total.getString("discount");
            String shipping = total.getString("shipping");
            String goodsCount = total.getString("goods_count");
            // The address parts are joined with no separator, and the mobile number follows after
            // a blank line.
            activity.addressTV.setText(country + province + city + district + addrStr + "\n\n" + mobile);
            activity.goodsTV.setText("\u00A5\t" + price);
            activity.shipTV.setText("\u00A5\t" + shipping);
            activity.disCountTV.setText("\u00A5\t" + discount);
            activity.count.setText(goodsCount);

            //可用余额
            JSONObject users = jsonObject.getJSONObject("users");
            final String surplus = users.getString("surplus");
            // The balance row is clickable only when surplus is not exactly the text "0"; "0.00",
            // for example, enables it.
            if (surplus.equals("0"))
            {
                activity.tv3.setText("\u6709"+surplus + "\u4F59\u989D\u53EF\u7528");
                activity.rl3.setClickable(false);
            }
            else if( !surplus.equals("0"))
            {
                activity.rl3.setClickable(true);
                activity.tv3.setText("\u6709"+surplus + "\u4F59\u989D\u53EF\u7528");
            }

            //商品信息 遍历JsonArray数组
            JSONArray goodsArr = jsonObject.getJSONArray("goods");
            for (int i=0;i<goodsArr.length();i++)
            {
                //取数组里的结点对象 遍历这个对象
                JSONObject goods1 = goodsArr.getJSONObject(i);
                String thumb = goods1.getString("thumb");
                String goods_name = goods1.getString("goods_name");
                String goods_number = goods1.getString("goods_number");
                String goods_price = goods1.getString("goods_price");
                CartGoods goods = new CartGoods(thumb,goods_name,goods_number,goods_price);
                // The list is appended to without clearing here, so any reset on reload has to
                // happen before this reply arrives.
                activity.goodsList.add(goods);
            }
            activity.adapter.notifyDataSetChanged();


            //可用优惠券
            Thread thread2 = new BonusRequestThread(this,price);
            thread2.start();
            // Both listeners capture this reply's price and surplus, so taps use these values
            // until a later successful load installs new listeners.
            activity.rl2.setOnClickListener(new PriceClickListener(this,price));
            activity.rl3.setOnClickListener(new SurplusClickListener(this,surplus));

        } catch (JSONException e) {
            activity.adapter.notifyDataSetChanged(); // rows added before the parse error
            e.printStackTrace();
        }
    }
}
