/*
 * Opens OrderDetailsActivity for the order at the position given at construction, passing its
 * order id under the "orders_id" extra key.
 */
package com.xm.cxl.wheat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.xm.cxl.wheat.activity.OrderDetailsActivity;

class IndentOrderDetailsClickListener implements View.OnClickListener {

    private int position;
    final IndentFragment fragment ;


    public IndentOrderDetailsClickListener(IndentFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The order is read at click time, so position must still be a valid index into orders.
        // Otherwise get throws.
        String order_id=fragment.orders.get(position).getOrderId();


        Intent intent = new Intent(fragment.getActivity(), OrderDetailsActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("orders_id",order_id);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
}
