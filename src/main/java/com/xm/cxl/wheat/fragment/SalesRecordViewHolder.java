package com.xm.cxl.wheat.fragment;

import android.widget.TextView;

/**
 * Caches the three text views of one sales row. It is stored as the row's tag.
 */
class SalesRecordViewHolder {
    final XsjlFragment owner;
    TextView nameView;
    TextView countView;
    TextView timeView;

    SalesRecordViewHolder(XsjlFragment fragment) {
        owner = fragment;
    }
}
