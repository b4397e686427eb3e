/*
 * Changes the password using an SMS code. Tapping the code button checks the phone field, starts a
 * countdown thread and posts the phone to the code endpoint. The confirm button validates the form
 * and posts the token, code and new password. countdown and handler are package-private field
 * initializers, so both exist before onCreate and can be reached from other classes in the
 * package.
 */
package com.xm.cxl.wheat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.xm.cxl.wheat.R;

public class AmendActivity extends Activity implements OnClickListener {
	
	private EditText phoneEdit;//手机号
	private EditText codeEdit;//验证码
	private EditText passwordEdit;//请输入密码
	private EditText confirmPasswordEdit;//再次输入密码
	private ImageView backView;//返回
	private Button confirmButton;//确认修改按钮
	TextView codeButton;//获取验证码
	private SharedPreferences prefs;
	
	/**
	 * Starts at 60 and is not reset anywhere in this class.
	 */
	int countdown = 60;//倒计时
	Handler handler = new AmendCountdownHandler(this);
	
	//初始化控件
	private void initViews(){
		// The submit request takes its token from these "user" preferences; an absent token is
		// posted as an empty string.
		prefs = getSharedPreferences("user", Context.MODE_PRIVATE);
		phoneEdit = (EditText)findViewById(R.id.edit_uid);
		codeEdit = (EditText)findViewById(R.id.edit_yz);
		passwordEdit = (EditText)findViewById(R.id.edit_pwd);
		confirmPasswordEdit = (EditText)findViewById(R.id.edit_pwd1);
		codeButton = (TextView)findViewById(R.id.btn_yz);
		confirmButton = (Button)findViewById(R.id.confirm);
		backView = (ImageView)findViewById(R.id.back);
		
		codeButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		backView.setOnClickListener(this);
	}
	
	//向用户发送验证码短信
	private void sendCode(){
		String phone = phoneEdit.getText().toString();
		// Only emptiness is checked, so any nonempty text is posted as the phone number. The
		// button background changes and the countdown thread starts before the request is sent,
		// whatever the reply turns out to be.
		if( !phone.equals("")){
			//设置按钮背景
			codeButton.setBackgroundResource(R.drawable.yz_pressed_shape);
			//开始倒计时
			new AmendCountdownThread(this).start();
			
			RequestParams params = new RequestParams();
			params.addBodyParameter("phone", phone);
			
			HttpUtils util = new HttpUtils();
			util.send(HttpMethod.POST, "http://www.shop.example/app/index.php/default/user/fs_yzm", params, new AmendFailureCallback(this));
		}else{
			Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
		}
	}
	
	//提交修改
	private void submitAmend(){
		String token = prefs.getString("token", "");
		String phone = phoneEdit.getText().toString();//手机号码
		String code = codeEdit.getText().toString();//验证码
		String password = passwordEdit.getText().toString();//密码
		String password2 = confirmPasswordEdit.getText().toString();//重复密码
		// Phone, password and code must all be nonempty; otherwise a single generic "fill in
		// everything" toast is shown.
		if( !phone.equals("")&& !password.equals("") && !code.equals("")){
			// The passwords must match exactly: "abc" with "abd", or "abc" with an empty
			// confirmation, both end in the mismatch toast.
			if(password.equals(password2) && !password.equals("")){
				RequestParams params = new RequestParams();
				params.addBodyParameter("token", token);
				params.addBodyParameter("code", code);
				params.addBodyParameter("password", password);
				
				HttpUtils util = new HttpUtils();
				util.send(HttpMethod.POST, "http://www.shop.example/app/index.php/default/user/edit_passwd", params, new AmendSubmitCallback(this));
			}else{
				Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show();
			}
		}else{
			Toast.makeText(this, "请填写完整", Toast.LENGTH_SHORT).show();
		}
	}
	

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_amend);
		initViews();
	}


	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back:
			finish();
			break;
			
		case R.id.btn_yz:
			sendCode();
			break;
			
		case R.id.confirm:
			submitAmend();
			break;
		
		}
	}
	

	

}
