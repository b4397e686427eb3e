/*
 * Handles the reply to the refund request from the order-detail fragment. It returns early when
 * the fragment has no activity. A "success" status toasts the server's "msg" and finishes the host
 * activity; an "error" status only toasts it.
 */
package com.xm.cxl.wheat.fragment;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class DetailRefundCallback extends RequestCallBack<String> {
    final DetailRefundClickListener owner;

    DetailRefundCallback(DetailRefundClickListener listener) {
        owner = listener;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        Log.i("------onFailure------", String.valueOf(msg));
        // Without an activity there is no context for the toast, so the failure is only logged.
        if (owner.owner.getActivity() == null) return;
        Toast.makeText(owner.owner.getContext(), "\u7F51\u7EDC\u5F02\u5E38", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.i("------onSuccess-------", responseInfo.result);
        if (owner.owner.getActivity() == null) return;
        try {
            JSONObject object = new JSONObject(responseInfo.result);
            // Only the two exact strings "success" and "error" lead to a toast; any other value is
            // silently ignored.
            String status = object.getString("status");
            if (status.equals("success")) {
                String message = object.getString("msg");
                Toast.makeText(owner.owner.getContext(), message, Toast.LENGTH_SHORT).show();
                // After a successful refund request, the detail screen is closed so it does not go
                // on showing the old order state.
                owner.owner.getActivity().finish();
                return;
            }
            if (status.equals("error")) {
                String message = object.getString("msg");
                Toast.makeText(owner.owner.getContext(), message, Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
