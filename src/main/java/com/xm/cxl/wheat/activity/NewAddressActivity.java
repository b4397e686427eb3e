/*
 * Form for adding a delivery address. The user first opens the ChangeAddress picker, which returns
 * a district name and id. Only after that result arrives does the save button get a
 * SelectAddressClickListener holding this activity and the district id. That listener can call the
 * package-visible saveAddress, which checks the three text fields and POSTs them with the token
 * and district. SaveAddressCallback receives this activity and handles the response, with the
 * progress dialog available in a package-visible field.
 */
package com.xm.cxl.wheat.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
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

public class NewAddressActivity extends Activity implements View.OnClickListener{

	private SharedPreferences prefs;
	ProgressDialog progressDialog;
	private ImageView backButton;
	private Button saveButton;
	private TextView addressView;
	private EditText nameEdit,phoneEdit,detailEdit;
	private RelativeLayout chooseAddressLayout;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_address);
		initViews();
	}

	private void initViews() {
		prefs = getSharedPreferences("user", Context.MODE_PRIVATE);

		backButton = (ImageView) findViewById(R.id.newaddr_back);
		backButton.setOnClickListener(this);

		chooseAddressLayout = (RelativeLayout) findViewById(R.id.choose_address);
		chooseAddressLayout.setOnClickListener(this);
		
		addressView = (TextView) findViewById(R.id.newaddr_et4);
		nameEdit = (EditText) findViewById(R.id.newaddr_et2);
		phoneEdit = (EditText) findViewById(R.id.newaddr_et3);
		detailEdit = (EditText) findViewById(R.id.newaddr_et1);
		// saveButton is only looked up here. Its click listener is attached later, in
		// onActivityResult.
		saveButton = (Button) findViewById(R.id.newaddr_save);
	}
	
	/**
	 * Fields are checked in this order: name, phone, then detail address. The first empty one
	 * shows its own toast and stops without any request. The check is exact equality with the
	 * empty string, so a value of only spaces passes.
	 */
	final void saveAddress(String district) {
		String token = prefs.getString("token", "");

		String consignee = nameEdit.getText().toString();
		String mobile = phoneEdit.getText().toString();
		String address = detailEdit.getText().toString();

		if (!consignee.equals("")) {
			if (!mobile.equals("")) {
				if (!address.equals("")) {
					// The dialog is shown only once all three checks pass, right before the
					// request is built.
					progressDialog = ProgressDialog.show(this, "", "请稍后...");
					HttpUtils httpUtils = new HttpUtils();
					String url = "http://www.shop.example/app/index.php/default/user/add_address";
					RequestParams requestParams = new RequestParams();
					requestParams.addBodyParameter("token", token);
					requestParams.addBodyParameter("address", address);
					requestParams.addBodyParameter("consignee", consignee);
					requestParams.addBodyParameter("mobile", mobile);
					// The district is passed in by the caller and is not validated here. It is the
					// id returned by the address picker.
					requestParams.addBodyParameter("district", district);
					
					httpUtils.send(HttpMethod.POST, url, requestParams,
							new SaveAddressCallback(this));
				} else {
					Toast.makeText(this, "请输入您的详细地址", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(this, "请输入您的手机号码", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(this, "请输入您的姓名", Toast.LENGTH_SHORT).show();
		}

	}
	
	/**
	 * The extras bundle is empty. Request code 100 is what onActivityResult matches to recognise
	 * the picker's answer.
	 */
	private void openAddressPicker() {
		Intent intent = new Intent();
    	intent.setClass(this, ChangeAddress.class);
    	Bundle bundle1 = new Bundle();
    	intent.putExtras(bundle1);
    	startActivityForResult(intent,100);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results with any other request code, or any result code except RESULT_OK such as a
		// cancelled picker, are ignored. In those cases the address label and save button stay as
		// they were.
		if(requestCode ==100){
			if(resultCode==RESULT_OK){
				// Expects the picker to return both "name", which is shown, and "id", which is
				// kept for saving.
				Bundle extras = data.getExtras();
				String addressStr=extras.getString("name");
				addressView.setText(addressStr);
				int color =getResources().getColor(R.color.black);
				// The label switches to the black color resource once a real address is displayed.
				addressView.setTextColor(color);
			
				// Picking again replaces the listener, so a save uses the most recently chosen
				// district id.
				String districtId =extras.getString("id");
				// saving only becomes possible once a district has been picked
				saveButton.setOnClickListener(new SelectAddressClickListener(this,districtId));
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The save button is not handled in this switch; it has its own listener.
		switch(v.getId()){
		case R.id.newaddr_back:
			finish();
			break;
		case R.id.choose_address:
			openAddressPicker();
			break;
		default:
			break;
		}
		
	}

}
