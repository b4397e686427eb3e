/*
 * Opens MapActivity for the order at the stored position and passes that order's staff id in the
 * extras.
 */
package com.xm.cxl.wheat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.xm.cxl.wheat.activity.MapActivity;

class IndentMapClickListener implements View.OnClickListener {

    private int position;
    final IndentFragment fragment ;


    public IndentMapClickListener(IndentFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }



    @Override
    public void onClick(View v) {
        String staff_id=fragment.orders.get(position).getStaffId();


        Intent intent = new Intent(fragment.getActivity(), MapActivity.class);
        Bundle bundle=new Bundle();
        // The extra key is spelled "staffe", and the receiving activity has to read this exact
        // key.
        bundle.putString("staffe",staff_id);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
}
