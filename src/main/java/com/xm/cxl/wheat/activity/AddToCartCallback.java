/*
 * Handles the server reply to the add-to-cart POST that AddToCartClickListener sends. It reaches
 * the activity's progress dialog, cart count label and context through that listener. Every reply
 * first closes the progress dialog. A body with a status key is treated as a login problem: only
 * the value error offers a prompt, whose buttons go to LoginDialogListener and
 * CancelDialogListener. Otherwise an error code of 0 updates the cart count, 1 shows the server
 * message, and 2 asks for a default address through SetAddressConfirmListener and
 * SetAddressCancelListener.
 */
package com.xm.cxl.wheat.activity;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class AddToCartCallback extends RequestCallBack<String> {
    /**
     * Listener that sent the request; the dialog listeners created here reach the activity through
     * owner.owner.
     */
    final AddToCartClickListener owner;

    AddToCartCallback(AddToCartClickListener listener)
    {
        this.owner = listener;
    }

    @Override
    public void onFailure(HttpException error, String msg)
    {
        // Dismissed first on both paths, because the click listener showed this dialog just before
        // sending.
        owner.activity.progressDialog.dismiss();
        Log.i("-----onFailure------", String.valueOf(msg));
        Toast.makeText(owner.activity, "网路异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo)
    {
        owner.activity.progressDialog.dismiss();
        try
        {
            JSONObject jsonObject = new JSONObject(responseInfo.result);
            if (jsonObject.has("status"))
            {
                if (jsonObject.getString("status").equals("error"))
                    new AlertDialog.Builder(owner.activity).setMessage("需要登录才能进行这个操作").setPositiveButton("马上登录", new LoginDialogListener(this)).setNegativeButton("取消", new CancelDialogListener(this)).show();
                // Returns for any status value, so a reply carrying status never reaches the
                // error-code checks.
                return;
            }
            // getString throws JSONException when error is absent, so control goes to the catch
            // and nothing is shown beyond the closed dialog.
            String error = jsonObject.getString("error");
            if (error.equals("2"))
            {
                String message = jsonObject.getString("message");
                Toast.makeText(owner.activity, message, Toast.LENGTH_SHORT).show();
                new AlertDialog.Builder(owner.activity).setMessage("请设置默认收货地址").setPositiveButton("确定", new SetAddressConfirmListener(this)).setNegativeButton("取消", new SetAddressCancelListener(this)).show();
                return;
            }
            if (error.equals("1"))
            {
                String message = jsonObject.getString("message");
                Toast.makeText(owner.activity, message, Toast.LENGTH_SHORT).show();
                return;
            }
            if (error.equals("0"))
            {
                String message = jsonObject.getString("message");
                jsonObject.getString("goods_number");
                String cartNumber = jsonObject.getString("cart_number");
                // The label is made visible before its text is set, so a cart_number such as 3
                // appears as "3".
                owner.activity.shopCountText.setVisibility(View.VISIBLE);
                owner.activity.shopCountText.setText(cartNumber);
                Toast.makeText(owner.activity, message, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
