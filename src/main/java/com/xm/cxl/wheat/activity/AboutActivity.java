/*
 * Shows the about screen: onCreate inflates the layout and initViews wires four clickable views to
 * this activity, whose onClick dispatches by view id to open the feedback or agreement screens,
 * show a thank-you dialog, or close. Each tap starts a new activity or dialog, and no state is
 * kept between taps.
 */
package com.xm.cxl.wheat.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xm.cxl.wheat.R;

public class AboutActivity extends Activity implements OnClickListener {

	private ImageView feedbackIcon;//意见反馈图标
	private ImageView backView;
	private RelativeLayout userAgreementLayout;//用户协议
	private ImageView thanksIcon;
	private TextView versionText;//版本号
	
	//初始化控件
	private void initViews(){
		feedbackIcon = (ImageView)findViewById(R.id.about_icon2);
		backView = (ImageView)findViewById(R.id.about_back);
		feedbackIcon.setOnClickListener(this);
		backView.setOnClickListener(this);
		
		thanksIcon = (ImageView)findViewById(R.id.about_icon1);
		thanksIcon.setOnClickListener(this);
		
		userAgreementLayout = (RelativeLayout)findViewById(R.id.yonghuxieyi);
		userAgreementLayout.setOnClickListener(this);
		
		//更新版本号
		versionText = (TextView)findViewById(R.id.about_tv1);
		// The displayed version comes from this literal alone; nothing else in the activity sets
		// this text.
		String verison = "1.0.8";
		versionText.setText(verison);
		
	}
	
	//鼓励
	private void showThanksDialog(){
		// The positive and negative buttons each get their own listener object built around this
		// activity.
		new AlertDialog.Builder(this)
		.setMessage("感谢您的鼓励，我们会继续努力！")
		.setPositiveButton("确定", new AboutDismissListener(this))
		.setNegativeButton("取消", new AboutDialogListener(this))
		.show();
	}
	
	//打开用户协议
	private void openAgreement(){
		Intent intent = new Intent(this,AgreementActivity.class);
		this.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		// Ids not listed fall through with no action; in this class only the four views registered
		// in initViews are given this listener.
		switch(v.getId()){
		case R.id.about_icon1:
			showThanksDialog();
			break;
			
		case R.id.about_back:
			finish();
			break;
			
		case R.id.about_icon2:
			Intent feedbackIntent = new Intent(this,FeedbackActivity.class);
			this.startActivity(feedbackIntent);
			break;
		case R.id.yonghuxieyi:
			openAgreement();
			break;
		}
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		initViews();
	}

}
