/*
 * Handles the confirm-receipt reply, reaching the IndentFragment through the dialog listener and
 * its parent click listener. On status "success" it reloads the orders so the list reflects the
 * change, and on "error" it shows a short toast. A network failure logs the message and shows a
 * toast.
 */
package com.xm.cxl.wheat.fragment;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认收货
 */
class ReceiveOrderCallback extends RequestCallBack<String> {
    final ConfirmReceiptDialogListener parent;


    ReceiveOrderCallback(ConfirmReceiptDialogListener confirmReceiptDialogListener) {
        this.parent = confirmReceiptDialogListener;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // 获取数据失败;
        Log.i("------onFailure-----", String.valueOf(msg));
        // 提示上次获取数据失败
        Toast.makeText(parent.parent.fragment.getContext(), "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.i("------onSuccess------", responseInfo.result);
        JSONObject json = null;
        try {
            json = new JSONObject(responseInfo.result);
            // A body without "status" throws JSONException, which is only printed. Status values
            // other than "success" and "error" do nothing.
            String status = json.getString("status");
            if (status.equals("success")) {
                parent.parent.fragment.loadOrders();
            } else if (status.equals("error")) {
                Toast.makeText(parent.parent.fragment.getContext(),"失败", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
