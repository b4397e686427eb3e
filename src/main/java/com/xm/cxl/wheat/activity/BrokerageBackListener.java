/*
 * Back button handler that closes the brokerage screen by finishing its activity.
 */
package com.xm.cxl.wheat.activity;

import android.view.View;

class BrokerageBackListener implements View.OnClickListener{
	private final BrokerageActivity activity;
	BrokerageBackListener(BrokerageActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();		
	}

}
