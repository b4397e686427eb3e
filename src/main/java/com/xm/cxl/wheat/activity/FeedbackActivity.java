/*
 * Collects feedback text and a phone number and posts them, together with the stored login token,
 * to the feedback endpoint. initViews loads the "user" preferences and wires the two buttons;
 * submitFeedback checks the input and sends the request. It also shows a ProgressDialog, and
 * handling the reply is left to FeedbackUploadCallback, which is built with this activity.
 */
package com.xm.cxl.wheat.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.xm.cxl.wheat.R;

public class FeedbackActivity extends Activity implements View.OnClickListener {

	private ImageView backButton;
	private EditText contentInput,phoneInput;
	private TextView submitButton;
	private SharedPreferences prefs;

	
	ProgressDialog progressDialog;

	private void initViews(){
		prefs = getSharedPreferences("user",MODE_PRIVATE);
		//初始化控件
		backButton = (ImageView) findViewById(R.id.feed_back);
		contentInput = (EditText) findViewById(R.id.feed_et1);
		phoneInput = (EditText) findViewById(R.id.feed_et2);
		submitButton = (TextView) findViewById(R.id.feed_btn);
		//设置监听
		backButton.setOnClickListener(new FeedbackBackListener(this));
		submitButton.setOnClickListener(this);
	}
	
	private void submitFeedback(){
		// The token defaults to "" when none is stored, and it is sent unchanged either way.
		String token = prefs.getString("token","");
		String phone = phoneInput.getText().toString();
		String content = contentInput.getText().toString();
		
		// Only the content is required; an empty phone is still sent, as an empty parameter.
		if (!content.equals("")) {
			
			// The dialog is kept in a field rather than a local, so it still exists after this
			// method returns while the request is running.
			progressDialog = ProgressDialog.show(FeedbackActivity.this,"","请稍候...");
			
			RequestParams params = new RequestParams();
			params.addBodyParameter("token", token);
			params.addBodyParameter("phone", phone);
			params.addBodyParameter("content", content);
			
			HttpUtils http = new HttpUtils();

			http.send(HttpMethod.POST,
					"http://www.shop.example/app/index.php/default/user/my_liuyan", params,
					new FeedbackUploadCallback(this));
			
		} else{
			Toast.makeText(this, "请填写的您的意见", Toast.LENGTH_SHORT).show();
		}
		
	}
	@Override
	public void onClick(View view) {
		// Only the submit button uses this listener, since the back button has its own
		// FeedbackBackListener.
		switch(view.getId()){
		case R.id.feed_btn:
			submitFeedback();
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		initViews();
	}
}
