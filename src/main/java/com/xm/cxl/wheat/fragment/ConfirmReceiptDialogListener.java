/*
 * Positive-button handler of the confirm-receipt dialog. It looks up the order at the parent
 * listener's position and sends a GET with the stored token and that order's id as query
 * parameters. ReceiveOrderCallback handles the reply.
 */
package com.xm.cxl.wheat.fragment;

import android.content.DialogInterface;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.xm.cxl.wheat.model.IndentOrderItem;

class ConfirmReceiptDialogListener implements DialogInterface.OnClickListener {
    final IndentConfirmReceiptClickListener parent;

    ConfirmReceiptDialogListener(IndentConfirmReceiptClickListener confirmReceiptClickListener) {
        this.parent = confirmReceiptClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The position was fixed when the parent listener was built, so orders must still use the
        // same indexing when the button is pressed.
        IndentOrderItem order = parent.fragment.orders.get(parent.position);
        String orderId = order.getOrderId();
        String token = parent.fragment.prefs.getString("token", "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpMethod.GET, "http://www.shopapp.example/app/index.php/default/user/recived_order?token="
                + token + "&order_id=" + orderId, new ReceiveOrderCallback(this));
    }
}
