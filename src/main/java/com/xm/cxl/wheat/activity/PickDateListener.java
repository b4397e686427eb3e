package com.xm.cxl.wheat.activity;

import android.content.SharedPreferences;

import com.xm.cxl.wheat.widget.OnTimeSelectedListener;

class PickDateListener implements OnTimeSelectedListener {
    final SettlementActivity activity;
    PickDateListener(SettlementActivity settlementActivity) {activity = settlementActivity;}

    public void onTimeSelected(String date) {
        // 显示取货日期
        activity.tv1View.setText(date);
        //保存取货日期
        SharedPreferences.Editor localEditor = activity.settlePreferences.edit();
        localEditor.putString("pickDate", date);
        localEditor.commit();
    }
}
