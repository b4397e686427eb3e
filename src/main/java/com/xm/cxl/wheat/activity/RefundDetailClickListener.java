/*
 * Opens OrderDetailsActivity for the refund order at the row position it was created with, passing
 * that order's id under orders_id.
 */
package com.xm.cxl.wheat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.xm.cxl.wheat.model.NoShipmentsOrder;

class RefundDetailClickListener implements View.OnClickListener {
    final RefundActivity activity;
    private int position;

    public RefundDetailClickListener(RefundActivity act,int i) {
        activity = act;
        position  = i;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, so refundList must still hold an entry at that
        // index.
        String orderID = activity.refundList.get(position).getOrderId();
        Intent intent = new Intent(activity, OrderDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orders_id",orderID);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
