/*
 * Ends the bonus picker: the tapped row's bonus id is written under "id" into the launching
 * intent's extras and returned with result code -1, which is RESULT_OK.
 */
package com.xm.cxl.wheat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/*
 * 在ListView选中item后，将数据存入Intent对象中并回传
 */
class BonusItemClickListener implements AdapterView.OnItemClickListener{
	private final BonusActivity activity;
	
	BonusItemClickListener(BonusActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	  Intent intent = activity.getIntent();
	  // Reuses the extras the screen was started with, so the launching intent must carry a
	  // bundle.
	  Bundle bundle = intent.getExtras();
	  bundle.putString("id", activity.records.get(position).getBonusId());
	  intent.putExtras(bundle);
	  activity.setResult(-1, intent);
	  activity.finish();
	}

}
