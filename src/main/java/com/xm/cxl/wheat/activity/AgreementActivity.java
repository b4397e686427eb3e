/*
 * Displays the user agreement layout; its only logic gives the back image a listener object built
 * around this activity.
 */
package com.xm.cxl.wheat.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.xm.cxl.wheat.R;

public class AgreementActivity extends Activity {
	
	private ImageView backView;
	
	//初始化控件
	private void initViews(){
		backView = (ImageView)findViewById(R.id.agreement_back);	
		backView.setOnClickListener(new FinishClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agreement);
		initViews();	
	}
	

}
