/*
 * Returns the tapped region's id and name to the caller by adding them to the launching intent's
 * extras and finishing with RESULT_OK.
 */
package com.xm.cxl.wheat.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class RegionClickListener implements AdapterView.OnItemClickListener {
	final ChangeAddress activity;

	RegionClickListener(ChangeAddress activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
		Intent intent = activity.getIntent();
		// The launching intent must carry extras, since getExtras returns null otherwise.
		Bundle bundle = intent.getExtras();
		bundle.putString("id", activity.regions.get(pos).getId());
		bundle.putString("name", activity.regions.get(pos).getName());
		intent.putExtras(bundle);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

}
