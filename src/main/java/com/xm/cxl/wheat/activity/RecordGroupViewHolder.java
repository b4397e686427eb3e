/*
 * Holds the text and date views of one order row for reuse by RecordOrderAdapter.
 */
package com.xm.cxl.wheat.activity;

import android.widget.TextView;

class RecordGroupViewHolder {
    TextView titleText ;//文字
    TextView dateText ;//时间
    final PartnerRecordActivity activity;
    RecordGroupViewHolder(PartnerRecordActivity act){
        activity = act;
    }
}
