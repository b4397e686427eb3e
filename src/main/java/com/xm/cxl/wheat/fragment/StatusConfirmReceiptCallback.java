/*
 * Handles the reply to the receipt confirmation request sent by StatusConfirmReceiptClickListener,
 * and reaches the screen through that listener's fragment. On "success" it shows the server's msg
 * and finishes the hosting activity, leaving the order screen. On "error" it only shows msg.
 */
package com.xm.cxl.wheat.fragment;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class StatusConfirmReceiptCallback extends RequestCallBack<String>{
    final StatusConfirmReceiptClickListener listener;

    StatusConfirmReceiptCallback(StatusConfirmReceiptClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        Log.i("------onFailure------",String.valueOf(msg));
        // If the fragment is detached by the time the request fails, getActivity() is null and the
        // toast is skipped.
        if (listener.fragment.getActivity() == null) return;
        Toast.makeText(listener.fragment.getContext(), "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.i("------onSuccess-------",responseInfo.result);
        // Every later step needs an attached fragment, for its context and for the activity that
        // gets finished.
        if (listener.fragment.getActivity() == null) return;
        try {
            JSONObject  object=new JSONObject(responseInfo.result);
            String  status=object.getString("status");
            // Only "success" and "error" are handled; any other status, or JSON that fails to
            // parse, ends silently.
            if(status.equals("success")){
                String  msg=object.getString("msg");
                Toast.makeText(listener.fragment.getContext(), msg, Toast.LENGTH_SHORT).show();
                listener.fragment.getActivity().finish();
            }else if(status.equals("error")){
                String  msg=object.getString("msg");
                Toast.makeText(listener.fragment.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
