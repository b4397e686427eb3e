/*
 * Balance screen: it shows the amount passed in the "surplus" extra, which
 * SettlementActivity.startSurplus sets. A non-empty typed amount is posted with the saved token to
 * the change_surplus endpoint. Empty input only shows a toast and sends nothing.
 */
package com.xm.cxl.wheat.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.xm.cxl.wheat.R;

/**
 * 余额使用
 *
 */
public class SurplusActivity extends Activity implements View.OnClickListener{
	private ImageView backIV;
	private TextView balanceTV;
	private EditText surplusET;
	private TextView submitTV;
	
	private SharedPreferences sp;
	
	/**
	 * 初始化
	 */
	private void initView(){
		sp = getSharedPreferences("user", MODE_PRIVATE);
		backIV = (ImageView)findViewById(R.id.surplus_back);
		balanceTV = (TextView)findViewById(R.id.surplus_tv1);
		surplusET = (EditText)findViewById(R.id.surplus_et);
		submitTV = (TextView)findViewById(R.id.surplus_ok);
		
		backIV.setOnClickListener(this);
		submitTV.setOnClickListener(this);
	}
	
	/**
	 * 加载余额
	 */
	private void loadSurplus(){
		//获取上一页面传递过来的数据
		Bundle bundle = getIntent().getExtras();
		// The launching intent must carry extras; with none, getExtras() returns null and this
		// line throws.
		String balance = bundle.getString("surplus");
		Log.i("------------", balance);
		balanceTV.setText(balance);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_surplus);
		
		initView();
		loadSurplus();
	}
	
	/**
	 * 提交余额
	 */
	private void submitSurplus(){
		String surplus = surplusET.getText().toString();
		// Emptiness is the only check, so any other text, such as "abc", is sent unchanged.
		if (!surplus.equals("")) {
			String token = sp.getString("token", "");
			
			RequestParams params = new RequestParams();
			params.addBodyParameter("token",token);
			params.addBodyParameter("surplus", surplus);

			HttpUtils httpUtils = new HttpUtils();
			// The callback also gets the entered amount; SettlementActivity's request-300 branch
			// reads a "balance" extra from a RESULT_OK result.
			httpUtils.send(HttpMethod.POST, "http://mall.example/index.php?m=default&c=flow&a=change_surplus", params, new SurplusSubmitCallback(this,surplus));
		}else {
			Toast.makeText(this, "请输入使用的余额", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.surplus_back:
			finish();
			break;
			
		case R.id.surplus_ok:
			submitSurplus();
			break;

		default:
			break;
		}
	}
}
