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
    final AddToCartClickListener owner;

    AddToCartCallback(AddToCartClickListener paramThirdActivity1)
    {
        this.owner = paramThirdActivity1;
    }

    @Override
    public void onFailure(HttpException paramHttpException, String paramString)
    {
        owner.activity.progressDialog.dismiss();
        Log.i("-----onFailure------", String.valueOf(paramString));
        Toast.makeText(owner.activity, "网路异常", 0).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> paramResponseInfo)
    {
        owner.activity.progressDialog.dismiss();
        try
        {
            JSONObject localJSONObject = new JSONObject(paramResponseInfo.result);
            if (localJSONObject.has("status"))
            {
                if (localJSONObject.getString("status").equals("error"))
                    new AlertDialog.Builder(owner.activity).setMessage("需要登录才能进行这个操作").setPositiveButton("马上登录", new LoginDialogListener(this)).setNegativeButton("取消", new CancelDialogListener(this)).show();
                return;
            }
            String str1 = localJSONObject.getString("error");
            if (str1.equals("2"))
            {
                String str2 = localJSONObject.getString("message");
                Toast.makeText(owner.activity, str2, 0).show();
                new AlertDialog.Builder(owner.activity).setMessage("请设置默认收货地址").setPositiveButton("确定", new SetAddressConfirmListener(this)).setNegativeButton("取消", new SetAddressCancelListener(this)).show();
                return;
            }
            if (str1.equals("1"))
            {
                String str2 = localJSONObject.getString("message");
                Toast.makeText(owner.activity, str2, 0).show();
                return;
            }
            if (str1.equals("0"))
            {
                String str3 = localJSONObject.getString("message");
                localJSONObject.getString("goods_number");
                String str4 = localJSONObject.getString("cart_number");
                owner.activity.shopCountText.setVisibility(View.VISIBLE);
                owner.activity.shopCountText.setText(str4);
                Toast.makeText(owner.activity, str3, 0).show();
                return;
            }
        }
        catch (JSONException localJSONException)
        {
            localJSONException.printStackTrace();
        }
    }
}
