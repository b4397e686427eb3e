/*
 * Edits one saved delivery address. onCreate builds the form and fetches the address named by the
 * "id" extra. The district picker returns through onActivityResult, which stores the chosen
 * district id in the "user" preferences, and saveAddress later posts that id with the form fields.
 * Server replies go to callback objects given this activity, and the package-private fields can be
 * reached by other classes in this package.
 */
package com.xm.cxl.wheat.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.widget.ChangeAddress;

public class AddressActivity extends Activity implements OnClickListener {

	private ImageView backView;//返回按钮
	private RelativeLayout chooseAddressLayout;//选择地址
	private Button saveButton;//保存按钮
	TextView districtText;//区域
	EditText addressEdit;//详细地址
	EditText nameEdit;//姓名
	EditText phoneEdit;//手机号码
	ProgressDialog progressDialog;
	SharedPreferences prefs;
	
	//初始化控件
	private void initViews(){
		
		// prefs must be set before loadAddress and saveAddress run, since both read the token from
		// it; a missing token is sent as an empty string.
		prefs = this.getSharedPreferences("user", Context.MODE_PRIVATE);
		
		backView = (ImageView)findViewById(R.id.address_back);
		backView.setOnClickListener(this);
		
		addressEdit = (EditText)findViewById(R.id.newaddr_et1);
		nameEdit = (EditText)findViewById(R.id.newaddr_et2);
		phoneEdit = (EditText)findViewById(R.id.newaddr_et3);
		districtText = (TextView)findViewById(R.id.newaddr_et4);
		chooseAddressLayout = (RelativeLayout)findViewById(R.id.choose_address);
		chooseAddressLayout.setOnClickListener(this);
		
		saveButton = (Button)findViewById(R.id.newaddr_save);
		saveButton.setOnClickListener(new AddressButtonListener(this));
	}
	

	//获取收货地址的资料用于编辑
	private void loadAddress(){
		// Requires the launching intent to carry extras with an "id" string; saveAddress reads the
		// same id again and posts it as address_id.
		String addressId = this.getIntent().getExtras().getString("id");
		String token = prefs.getString("token", "");
		
		HttpUtils util = new HttpUtils();
		util.send(HttpMethod.GET, "http://www.shop.example/app/index.php/default/user/edit_address?token="+token+"&id="+addressId, new AddressCallback(this));
	}
	
	//选择地址
	private void chooseDistrict(){
		Intent districtIntent = new Intent();
		districtIntent.setClass(this, ChangeAddress.class);
		Bundle bundle = new Bundle();
		districtIntent.putExtras(bundle);
		// onActivityResult matches request code 100; the bundle attached here is empty.
		this.startActivityForResult(districtIntent, 100);
	}
	
	//保存地址
	final void saveAddress(){
		String addressId = this.getIntent().getExtras().getString("id");
		String token = prefs.getString("token", "");
		String name = nameEdit.getText().toString();//姓名
		String phone = phoneEdit.getText().toString();//手机号码
		String address = addressEdit.getText().toString();//详细地址
		// The district comes from preferences, not from the screen. It is whatever id the last
		// successful pick stored, possibly on an earlier visit, or empty if none was ever stored.
		String districtId = prefs.getString("district_id", "");
		if(!name.equals("")){
			if(!phone.equals("")){
				if(!address.equals("")){
					progressDialog = ProgressDialog.show(this, "", "请稍后...");
					RequestParams params = new RequestParams();
					params.addBodyParameter("token", token);
					params.addBodyParameter("address_id", addressId);
					params.addBodyParameter("address", address);
					params.addBodyParameter("consignee", name);
					params.addBodyParameter("mobile", phone);
					params.addBodyParameter("district", districtId);
					
					HttpUtils util = new HttpUtils();
					util.send(HttpMethod.POST, "http://www.shop.example/app/index.php/default/user/edit_address", params ,new AddressSaveCallback(this));
				}else{
					Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
			}
		}else{
			Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
		}
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result for request 100 with RESULT_OK is used; a cancelled picker leaves both the
		// text and the stored district unchanged.
		if(requestCode==100 && resultCode==RESULT_OK){
			Bundle b = data.getExtras();
			String name = b.getString("name");
			districtText.setText(name);
			districtText.setTextColor(getResources().getColor(R.color.black));
			String id = b.getString("id");
			// commit applies the change before returning, so a later saveAddress reads this id.
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("district_id", id);
			editor.commit();

		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.address_back:
			finish();
			break;
			
		case R.id.choose_address:
			chooseDistrict();
			break;
			
		
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address);
		initViews();
		loadAddress();
	}
	

}
