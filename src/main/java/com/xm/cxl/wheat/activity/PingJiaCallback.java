/*
 * Handles the reply to a PingJiaActivity request by closing the dialog and letting the JSON status
 * field decide the outcome. Status 1 shows the server's msg and finishes the activity; status 0
 * shows msg and keeps the activity open.
 */
package com.xm.cxl.wheat.activity;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class PingJiaCallback extends RequestCallBack<String> {

    final PingJiaActivity activity;
    PingJiaCallback(PingJiaActivity act){
        activity = act;
    }
    @Override
    public void onFailure(HttpException e, String s) {
        activity.progressDialog.dismiss();
        Log.i("-----onFailure-----",String.valueOf(s));
        Toast.makeText(activity,"网络异常",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.progressDialog.dismiss();
        Log.i("-----onSuccess-----",responseInfo.result);
        try {
            JSONObject json = new JSONObject(responseInfo.result);
            String flag =json.getString("status");
            // Status is compared as a string, so a reply with any value other than 1 or 0 shows
            // nothing.
            if(flag.equals("1")){
                String msg = json.getString("msg");
                Toast.makeText(activity,msg,Toast.LENGTH_SHORT).show();
                activity.finish();
            }else if(flag.equals("0")){
                String msg = json.getString("msg");
                Toast.makeText(activity,msg,Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            // A malformed body or a missing key only logs the stack trace, and the user sees no
            // message.
            e.printStackTrace();
        }
    }
}
