/*
 * Form for writing an order review. onCreate sets the layout and then calls initViews, which reads
 * order_id from the intent extras and wires both buttons to onClick. Submitting non-empty text
 * shows a wait dialog and posts token, order_id and content asynchronously, with PingJiaCallback
 * handling the reply. Empty text only shows a toast.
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

public class PingJiaActivity extends Activity implements View.OnClickListener {

	private ImageView backButton;
	private EditText contentInput;
	private TextView submitButton;
	private SharedPreferences prefs;
	private String orderId;

	ProgressDialog progressDialog;

	private void initViews(){
		prefs = getSharedPreferences("user",MODE_PRIVATE);
		// The launching intent must carry extras; if order_id is absent it is null.
		orderId = getIntent().getExtras().getString("order_id");
		//初始化控件
		backButton = (ImageView) findViewById(R.id.pingjia_back);
		contentInput = (EditText) findViewById(R.id.pingjia_et);
		submitButton = (TextView) findViewById(R.id.pingjia_btn);
		//设置监听
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	private void submitReview(){
		String token = prefs.getString("token","");
		String content = contentInput.getText().toString();

		// Only the empty string is refused; text made only of spaces is still sent.
		if (!content.equals("")) {

			// Stored in a field rather than a local, so it can be dismissed after the reply,
			// outside this method.
			progressDialog = ProgressDialog.show(PingJiaActivity.this,"","请稍候...");

			RequestParams params = new RequestParams();
			params.addBodyParameter("token", token);
			params.addBodyParameter("order_id", orderId);
			params.addBodyParameter("content", content);

			HttpUtils http = new HttpUtils();

			http.send(HttpMethod.POST,
					"http://www.shop.example/app/index.php/default/user/pingjia", params,
					new PingJiaCallback(this));

		} else{
			Toast.makeText(this, "请填写您的评价", Toast.LENGTH_SHORT).show();
		}

	}
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.pingjia_back:
			finish();
			break;
		case R.id.pingjia_btn:
			submitReview();
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pingjia);
		initViews();
	}
}
