/*
 * Handles a withdrawal request. onCreate sets up the form, and loadBalance fetches account details
 * with the stored token through one callback object. The commit text validates the form and posts
 * token, amount and note to the withdrawal endpoint through another callback object. amountEdit
 * and progressDialog are package-private, so other classes in the package can reach them.
 */
package com.xm.cxl.wheat.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.xm.cxl.wheat.R;

public class DepositActivity extends Activity implements OnClickListener {

	private ImageView backView;
	private SharedPreferences prefs;	
	/**
	 * Holds the account the user types in; it is posted under the user_note key.
	 */
	private EditText noteEdit;//支付宝账号
	EditText amountEdit;//转出金额
	private TextView commitText;
	ProgressDialog progressDialog;
	
	//初始化控件
	private void initViews(){
		prefs = getSharedPreferences("user", Context.MODE_PRIVATE);
		backView = (ImageView)findViewById(R.id.deposit_back);
		backView.setOnClickListener(this);
		
		noteEdit = (EditText)findViewById(R.id.deposit_et1);
		
		
		amountEdit = (EditText)findViewById(R.id.deposit_et2);
		commitText = (TextView)findViewById(R.id.deposit_commit);
		commitText.setOnClickListener(this);
	}
	

	//加载余额
	private void loadBalance(){
		String token = prefs.getString("token", "");
		
		HttpUtils util = new HttpUtils();
		// Calls the same account_detail endpoint as the balance screen, but with its own callback
		// and no progress dialog.
		util.send(HttpMethod.GET, "http://www.shop.example/app/index.php/default/user/account_detail?token="+token, new DepositBalanceCallback(this));
	}
	

	//提交转出申请
	private void submitDeposit(){
		String token = prefs.getString("token", "");
		String amount = amountEdit.getText().toString();
		String note = noteEdit.getText().toString();
		// Checks the account field first and then the amount, toasting only the first empty one:
		// if both are empty, only the account prompt appears.
		if(!note.equals("")){
			if(!amount.equals("")){
				// The dialog appears only once both fields are filled and the POST is about to be
				// sent.
				progressDialog = ProgressDialog.show(this, "", "请稍候...");
				RequestParams params = new RequestParams();
				params.addBodyParameter("token", token);
				// The amount is sent exactly as typed; only emptiness is checked, not the number's
				// format or range.
				params.addBodyParameter("amount", amount);
				params.addBodyParameter("user_note", note);
				
				HttpUtils util = new HttpUtils();
				util.send(HttpMethod.POST, "http://www.shop.example/app/index.php/default/user/act_account", params, new DepositResultCallback(this));
			}else{
				Toast.makeText(this, "请输入转出金额", Toast.LENGTH_SHORT).show();
			}
		}else{
			Toast.makeText(this, "请输入您的支付宝账号", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.deposit_back:
			finish();
			break;
			
		case R.id.deposit_commit:
			submitDeposit();
			break;
			
		}
		
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deposit);
		initViews();
		loadBalance();
	}

	

}
