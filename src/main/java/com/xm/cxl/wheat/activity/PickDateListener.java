/*
 * Takes the date picked in the time picker, shows it in tv1 and saves it under "pickDate" in
 * activity.timeSp.
 */
package com.xm.cxl.wheat.activity;

import android.content.SharedPreferences;

import com.xm.cxl.wheat.widget.OnTimeSelectListener;

class PickDateListener implements OnTimeSelectListener {
    final SettlementActivity activity;
    PickDateListener(SettlementActivity settlementActivity) {activity = settlementActivity;}

    public void onTimeSelected(String date) {
        // 显示取货日期
        activity.tv1.setText(date);
        //保存取货日期
        SharedPreferences.Editor editor = activity.timeSp.edit();
        editor.putString("pickDate", date);
        // commit writes synchronously and returns whether it succeeded; that result is ignored
        // here.
        editor.commit();
    }
}
