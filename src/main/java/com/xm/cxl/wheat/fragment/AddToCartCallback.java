/*
 * Handles the server reply to an add-to-cart request made from the goods-detail fragment, and
 * dismisses that fragment's loading dialog on both success and failure. If the reply has a
 * "status" key, it is read as a session check: an "error" value opens a dialog whose buttons use
 * LoginPromptConfirmListener and LoginPromptCancelListener. Otherwise the "error" code picks the
 * branch, and code "0" shows the fragment's cart badge with the cart count the server returned.
 */
package com.xm.cxl.wheat.fragment;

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
     * The fragment whose loading dialog, context and cart badge this callback uses; the dialog
     * listeners reach the fragment through this field.
     */
    final TwxqFragment owner;

    AddToCartCallback(TwxqFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        owner.loadingDialog.dismiss();
        Log.i("-----onFailure------", String.valueOf(msg));
        Toast.makeText(owner.getContext(), "\u7F51\u8DEF\u5F02\u5E38", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        owner.loadingDialog.dismiss();
        try {
            JSONObject object = new JSONObject(responseInfo.result);
            // Once "status" is present the method returns after this block whatever its value, so
            // a status other than "error" shows nothing at all.
            if (object.has("status")) {
                if (object.getString("status").equals("error")) {
                    (new AlertDialog.Builder(owner.getContext())).setMessage("\u9700\u8981\u767B\u5F55\u624D\u80FD\u8FDB\u884C\u8FD9\u4E2A\u64CD\u4F5C").setPositiveButton("\u9A6C\u4E0A\u767B\u5F55", new LoginPromptConfirmListener(this)).setNegativeButton("\u53D6\u6D88", new LoginPromptCancelListener(this)).show();
                }
                return;
            }
            // getString throws JSONException when "error" is absent, and the catch below only
            // prints it, so the user then sees no message.
            String error = object.getString("error");
            // "2": no default delivery address set yet
            if (error.equals("2")) {
                String message = object.getString("message");
                Toast.makeText(owner.getContext(), message, Toast.LENGTH_SHORT).show();
                (new AlertDialog.Builder(owner.getContext())).setMessage("\u8BF7\u8BBE\u7F6E\u9ED8\u8BA4\u6536\u8D27\u5730\u5740").setPositiveButton("\u786E\u5B9A", new AddressPromptConfirmListener(this)).setNegativeButton("\u53D6\u6D88", new AddressPromptCancelListener(this)).show();
                return;
            }
            if (error.equals("1")) {
                String message = object.getString("message");
                Toast.makeText(owner.getContext(), message, Toast.LENGTH_SHORT).show();
                return;
            }
            // With code "0" the badge is made visible and given the server's count string as is,
            // e.g. "3". A code other than 0, 1 or 2 falls through with no change on screen.
            if (error.equals("0")) {
                String message = object.getString("message");
                String cartNumber = object.getString("cart_number");
                owner.shopCountView.setVisibility(View.VISIBLE);
                owner.shopCountView.setText(cartNumber);
                Toast.makeText(owner.getContext(), message, Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
