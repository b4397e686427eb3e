/*
 * Sign-up screen taking a phone number, a verification code and a password. The code button checks
 * for a phone number, marks itself pressed, starts RegisterCountdownThread and posts the number,
 * with RegisterFormCallback handling the reply. The register button checks that all three fields
 * are filled, shows a wait dialog and posts them, with RegisterRequestCallback handling that
 * reply. countdown and handler are package-private, so the same-package countdown helpers can
 * reach them.
 */
package com.xm.cxl.wheat.activity;

import android.app.Activity;
import android.app.ProgressDialog;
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

public class RegisterActivity extends Activity implements View.OnClickListener{
	
	private EditText phoneInput, codeInput, passwordInput;
	TextView codeButton;
	private Button registerButton;
	private ImageView backButton;

	/**
	 * Starts at 60; nothing in this class changes or resets it.
	 */
	int countdown = 60;
	/**
	 * Built on the main thread during construction, so messages posted to it from other threads
	 * run on the UI thread.
	 */
	Handler handler = new RegisterCountdownHandler(this);
	ProgressDialog progressDialog;
	
	private void initViews(){
		//初始化控件
		phoneInput = (EditText) findViewById(R.id.edit_uid);
		codeInput = (EditText) findViewById(R.id.edit_yz);
		passwordInput = (EditText) findViewById(R.id.edit_pwd);
		codeButton = (TextView) findViewById(R.id.btn_yz);
		registerButton = (Button) findViewById(R.id.btn_register);
		backButton = (ImageView) findViewById(R.id.back);
		//设置监听
		codeButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}
	
	private void sendCode(){
		String phone = phoneInput.getText().toString();
		
		if (!phone.equals("")) {
			codeButton.setBackgroundResource(R.drawable.yz_pressed_shape);
			// The countdown starts before the request is sent and does not wait for its result.
			new RegisterCountdownThread(this).start();
			//发送验证码请求
			RequestParams params = new RequestParams();
			params.addBodyParameter("phone", phone);
			
			HttpUtils http = new HttpUtils();

			http.send(HttpMethod.POST, "http://www.shop.example/app/index.php/default/user/fs_yzm", params, new RegisterFormCallback(this));
		} else{
			Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
		}		
	}
	
	private void register(){
		String phone = phoneInput.getText().toString();
		String code = codeInput.getText().toString();
		String password = passwordInput.getText().toString();
		
		//非空校验
		if (phone.equals("") || password.equals("") || code.equals("")) {
			Toast.makeText(this, "请填写完整", Toast.LENGTH_SHORT).show();
		} else {
			progressDialog = ProgressDialog.show(RegisterActivity.this, "", "请稍候...");
			//注册
			RequestParams params = new RequestParams();
			params.addBodyParameter("phone", phone);
			params.addBodyParameter("code", code);
			params.addBodyParameter("password", password);
			
			HttpUtils http = new HttpUtils();

			// Registration goes to a different endpoint, in query-string form, than the code
			// request.
			http.send(HttpMethod.POST, "http://app.shop.example/index.php?m=default&c=user&a=register", params, new RegisterRequestCallback(this));
		}
	}
	
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.btn_yz:
			sendCode();
			break;
		case R.id.btn_register:
			register();
			break;
		case R.id.back:
			finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		initViews();
	}
	
}
