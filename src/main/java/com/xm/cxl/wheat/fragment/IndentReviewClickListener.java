/*
 * Opens PingJiaActivity for the order at the stored position, passing its order id under the
 * "order_id" key.
 */
package com.xm.cxl.wheat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.xm.cxl.wheat.activity.PingJiaActivity;

class IndentReviewClickListener implements View.OnClickListener {

    private int position;
    final IndentFragment fragment;


    public IndentReviewClickListener(IndentFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is fixed when the listener is built, so the orders list must keep its order
        // from then until the click.
        String order_id=fragment.orders.get(position).getOrderId();


        Intent intent = new Intent(fragment.getActivity(), PingJiaActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("order_id",order_id);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
}
