/*
 * Signs the user in with phone and password. login checks that both fields are non-empty, shows a
 * ProgressDialog and posts them to the login endpoint, and LoginCallback, built with this
 * activity, handles the reply. The prefs and progressDialog fields are package-visible. The
 * register and forgot-password links open their screens and finish this one. A toggle switches the
 * password field between masked and plain text.
 */
package com.xm.cxl.wheat.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.xm.cxl.wheat.R;

public class LoginActivity extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	
	private TextView registerLink, forgetLink;
	private ImageView closeButton;
	private EditText phoneInput, passwordInput;
	private ToggleButton showPasswordToggle;
	private Button loginButton;
	
	SharedPreferences prefs;
	ProgressDialog progressDialog;
	
	private void initViews(){
		prefs = getSharedPreferences("user", MODE_PRIVATE);
		
		//获取控件实例
		registerLink = (TextView) findViewById(R.id.login_register);
		forgetLink = (TextView) findViewById(R.id.login_forget);
		
		//设置点击监听
		registerLink.setOnClickListener(this);
		forgetLink.setOnClickListener(this);
		
		closeButton = (ImageView) findViewById(R.id.login_close);
		closeButton.setOnClickListener(this);
		
		phoneInput = (EditText) findViewById(R.id.edit_uid);
		passwordInput = (EditText) findViewById(R.id.edit_psw);
		
		showPasswordToggle = (ToggleButton) findViewById(R.id.tgbtn_show_psw);
		loginButton = (Button) findViewById(R.id.btn_login);
		loginButton.setOnClickListener(this);
		
		//设置开关监听
		showPasswordToggle.setOnCheckedChangeListener(this);
	}
	
	private void login(){
		String username = phoneInput.getText().toString();
		String password = passwordInput.getText().toString();
		
		// The phone is checked before the password, so with both fields empty only the "enter
		// phone number" toast appears.
		if (!username.equals("")) {
			if (!password.equals("")) {
				// Nothing in this method dismisses the dialog; it stays open once the request has
				// been handed off.
				progressDialog = ProgressDialog.show(LoginActivity.this, "","请稍候...");
				
				RequestParams params = new RequestParams();
				params.addBodyParameter("username", username);
				params.addBodyParameter("password", password);
				
				HttpUtils http = new HttpUtils();
				
				http.send(
					HttpMethod.POST,
					"http://app.shop.example/index.php?m=default&c=user&a=login",
					params,
					new LoginCallback(this)
				);
			} else {
				Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
		}
		
	}
	
	private void openRegister(){
		Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
		startActivity(intent);
		// Finishing right after startActivity removes the login screen from the back stack, so
		// backing out of registration does not return here. openForget does the same.
		finish();
	}
	
	private void openForget(){
		Intent intent = new Intent(LoginActivity.this, ForgetActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
		// When checked, HideReturnsTransformationMethod shows the password as plain text; when
		// unchecked, PasswordTransformationMethod masks each character.
		if (isChecked) {
			passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		} else{
			passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.login_close:
			finish();
			break;
		case R.id.login_register:
			openRegister();
			break;
		case R.id.login_forget:
			openForget();
			break;
		case R.id.btn_login:
			login();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		
		initViews();
	}
	
}
