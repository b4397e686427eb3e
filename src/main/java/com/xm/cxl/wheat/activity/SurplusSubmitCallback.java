/*
 * Handles the reply after balance is used on SurplusActivity. When "error" is "0" it writes the
 * balance given at construction into the launching intent under "balance", returns that intent
 * with RESULT_OK and finishes. When "error" is "1" it shows the server message as a toast. Other
 * values and network failures leave the screen open.
 */
package com.xm.cxl.wheat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

class SurplusSubmitCallback extends RequestCallBack<String> {
    final SurplusActivity activity;
    final String balance;
    SurplusSubmitCallback(SurplusActivity surplusActivity, String str)
    {
        super();
        activity = surplusActivity;
        balance = str;
    }

    public void onFailure(HttpException e, String msg)
    {
        Log.i("------onFailure------", String.valueOf(msg));
        Toast.makeText(activity, "\u7F51\u7EDC\u5F02\u5E38", Toast.LENGTH_SHORT).show();
    }

    public void onSuccess(ResponseInfo<String> response)
    {
        Log.i("-----onSuccess-----", response.result);
        try {
            JSONObject jsonObject = new JSONObject(response.result);
            String error = jsonObject.getString("error");
            if (error.equals("0"))
            {
                Intent intent = activity.getIntent();
                // Requires the launching intent to carry extras, since getExtras returns null when
                // it has none. The returned Bundle is a copy, which is why it is put back below.
                Bundle bundle = intent.getExtras();
                bundle.putString("balance",balance);
                intent.putExtras(bundle);
                // setResult must come before finish for the caller to receive this intent as the
                // result.
                activity.setResult(Activity.RESULT_OK,intent);
                activity.finish();
            }
            else if(error.equals("1"))
            {
                String message = jsonObject.getString("message");
                Toast.makeText(activity,message,Toast.LENGTH_SHORT).show();
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
