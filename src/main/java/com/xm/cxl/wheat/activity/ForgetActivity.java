/*
 * Resets a forgotten password in two requests. sendCode posts the phone number to request a
 * verification code and starts a ForgetCountdownThread. resetPassword posts the phone, code and
 * new password after checking the fields locally. The countdown starts at 60 and, like
 * countdownHandler, is package-visible for the helper classes built with this activity. Server
 * replies go to ForgetResetCallback and ForgetSuccessCallback.
 */
package com.xm.cxl.wheat.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.xm.cxl.wheat.R;

public class ForgetActivity extends Activity implements View.OnClickListener{
	
	private EditText phoneInput, codeInput, passwordInput, confirmPasswordInput;
	TextView sendCodeButton;
	private Button confirmButton;
	private ImageView backButton;

	int countdown = 60;
	/**
	 * A Handler created without arguments binds to the looper of the thread that builds the
	 * activity, which is the main thread, so messages sent to it run there.
	 */
	Handler countdownHandler = new ForgetCountdownHandler(this);
	private void initViews(){
		//初始化控件
		phoneInput = (EditText) findViewById(R.id.edit_uid);
		codeInput = (EditText) findViewById(R.id.edit_yz);
		passwordInput = (EditText) findViewById(R.id.edit_pwd);
		confirmPasswordInput = (EditText) findViewById(R.id.edit_pwd1);
		sendCodeButton = (TextView) findViewById(R.id.btn_yz);
		confirmButton = (Button) findViewById(R.id.confirm);
		backButton = (ImageView) findViewById(R.id.back);
		//设置监听
		sendCodeButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}
	
	private void sendCode(){
		String phone = phoneInput.getText().toString();
		
		// Only an empty phone field is rejected here; any non-empty text triggers the countdown
		// and the request.
		if (!phone.equals("")) {
			sendCodeButton.setBackgroundResource(R.drawable.yz_pressed_shape);
			ForgetCountdownThread countdownThread = new ForgetCountdownThread(this);
			countdownThread.start();
			//发送验证码请求
			RequestParams params = new RequestParams();
			params.addBodyParameter("phone", phone);
			
			HttpUtils http = new HttpUtils();

			http.send(HttpMethod.POST, "http://www.shop.example/app/index.php/default/user/fs_yzm", params, new ForgetResetCallback(this));
		} else{
			Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
		}		
	}
	private void resetPassword(){
		
		String phone = phoneInput.getText().toString();
		String code = codeInput.getText().toString();
		String password = passwordInput.getText().toString();
		String confirm = confirmPasswordInput.getText().toString();
		
		//非空校验
		if (phone.equals("") || password.equals("") || code.equals("")) {
      		Toast.makeText(this, "请填写完整", Toast.LENGTH_SHORT).show();
  		} else if(password.equals(confirm) && !password.equals("")) {
  			
  			//重置密码
  			RequestParams params = new RequestParams();
  			params.addBodyParameter("phone", phone);
  			params.addBodyParameter("code", code);
  			params.addBodyParameter("password", password);
  			
  			HttpUtils http = new HttpUtils();

  			http.send(HttpMethod.POST, "http://www.shop.example/app/index.php/default/user/forget_passwd", params, new ForgetSuccessCallback(this));
  		} else {
  			Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show();
  		}
	}
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.btn_yz:
			sendCode();
			break;
		case R.id.confirm:
			resetPassword();
			break;
		case R.id.back:
			finish();
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget);
		initViews();
	}
	
}
