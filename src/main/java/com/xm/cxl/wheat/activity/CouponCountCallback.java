/*
 * Handles the coupon count reply started by BonusRequestThread and reaches the settlement screen
 * through parent.parent.activity. It reads "k_mum", shows it in tv2, and makes rl2 clickable only
 * when the count is not "0".
 */
package com.xm.cxl.wheat.activity;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

class CouponCountCallback extends RequestCallBack<String> {
    final BonusRequestThread parent;

    CouponCountCallback(BonusRequestThread parent) {
        super();
        this.parent = parent;
    }

    public void onFailure(HttpException e, String msg) {
        // Only the failure path dismisses the progress dialog here; onSuccess leaves it as it is.
        parent.parent.activity.pd.dismiss();
        Log.i("------onFailure------", String.valueOf(msg));
        Toast.makeText(parent.parent.activity, "\u7F51\u7EDC\u5F02\u5E38", Toast.LENGTH_SHORT).show();
    }

    public void onSuccess(ResponseInfo<String> response) {
        Log.i("------onSuccess------", response.result);
        try {
            final String k_mum = new JSONObject(response.result).getString("k_mum");
            // Compares the count as text, so "0" disables rl2 while "1" or "00" enables it.
            if (k_mum.equals("0")) {
                parent.parent.activity.tv2.setText("\u6709" + k_mum + "\u5F20\u4F18\u60E0\u5238\u53EF\u7528");
                parent.parent.activity.rl2.setClickable(false);
            }
            else {
                if( !k_mum.equals("0"))
                {
                    parent.parent.activity.rl2.setClickable(true);
                    parent.parent.activity.tv2.setText("\u6709"+k_mum + "\u5F20\u4F18\u60E0\u5238\u53EF\u7528");
                }
            }
        }
        catch (JSONException e) {
            // If k_mum is missing, tv2 and rl2 keep their earlier state.
            e.printStackTrace();
        }
    }
}
