/*
 * Holds one order row's views so that OrderListAdapter finds them once at inflation and reuses
 * them when the row is recycled.
 */
package com.xm.cxl.wheat.fragment;

import android.widget.GridView;
import android.widget.TextView;

class OrderViewHolder {

    TextView snView;
    TextView priceView;
    TextView statusView;
    TextView detailsView;

    GridView thumbGrid;

    final IndentFragment indentFragment;

    OrderViewHolder(IndentFragment indentFragment) {

        this.indentFragment = indentFragment;
    }

}
