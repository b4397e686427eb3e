/*
 * Opens PayActivity for the order at the stored position, passing its order serial number as
 * "order_sn" and its total fee as "amount", both as strings.
 */
package com.xm.cxl.wheat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.xm.cxl.wheat.activity.PayActivity;

class IndentPayClickListener implements View.OnClickListener {

    private int position;
    final IndentFragment fragment;

    public IndentPayClickListener(IndentFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // Both values are read from the current orders list when the button is tapped, not when
        // the row was bound.
        String order_sn=fragment.orders.get(position).getOrderSn();
        String amount=fragment.orders.get(position).getTotalFee();

        Intent intent = new Intent(fragment.getActivity(), PayActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("order_sn",order_sn);
        bundle.putString("amount",amount);

        Log.i("----amount---",amount);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
}
