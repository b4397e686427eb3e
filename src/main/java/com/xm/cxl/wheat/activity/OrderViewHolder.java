/*
 * Caches the views of one order row for OrdersAdapter: the order number, price, status button,
 * details button and goods grid.
 */
package com.xm.cxl.wheat.activity;

import android.widget.GridView;
import android.widget.TextView;

class OrderViewHolder {
	final MyOrdersActivity activity;
	
	GridView goodsGrid;
	TextView orderSn;
	TextView price;
	TextView status;
	TextView details;
	
	OrderViewHolder(MyOrdersActivity activity) {
		this.activity = activity;
	}
}
