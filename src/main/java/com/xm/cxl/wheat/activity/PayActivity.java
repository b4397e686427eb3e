/*
 * Payment screen for one order. onCreate reads the order number and amount from the intent extras
 * and shows them. The pay button builds a quoted key=value order string, signs it, appends the
 * encoded signature and hands the result to PayRunnable on a new thread. Both the back icon and
 * the system back key ask for confirmation first, and PayExitListener handles the positive answer.
 */
package com.xm.cxl.wheat.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm.cxl.wheat.R;

import java.net.URLEncoder;

public class PayActivity extends Activity implements View.OnClickListener {

	//支付宝商户参数
	public static String partner = "YOUR_ALIPAY_PARTNER";
	public static String seller = "YOUR_ALIPAY_SELLER";
	public static String rsaPrivate = "YOUR_RSA_PRIVATE_KEY";
	public static String notifyUrl = "YOUR_NOTIFY_URL";

	/**
	 * Created while the activity is constructed on the main thread, so it is bound to the main
	 * looper and messages posted from other threads are handled on the UI thread.
	 */
	Handler handler = new PayResultHandler(this);

	private String orderSn;
	private String amount;
	private ImageView backButton;
	private TextView snView, amountView, payButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);

		Bundle bundle = getIntent().getExtras();
		orderSn = bundle.getString("order_sn");
		amount = bundle.getString("amount");

		backButton = (ImageView) findViewById(R.id.pay_back);
		snView = (TextView) findViewById(R.id.pay_sn);
		amountView = (TextView) findViewById(R.id.pay_amount);
		payButton = (TextView) findViewById(R.id.pay_btn);
		snView.setText("订单编号：\t" + orderSn);
		amountView.setText("￥\t" + amount);
		backButton.setOnClickListener(this);
		payButton.setOnClickListener(this);
	}

	/**
	 * 订单信息
	 */
	private String getOrderInfo(String subject, String body, String price) {
		// Every value is wrapped in double quotes and pairs are joined with &, e.g. price 12.50
		// gives &total_fee="12.50".
		String orderInfo = "partner=" + "\"" + partner + "\"";
		orderInfo += "&seller_id=" + "\"" + seller + "\"";
		orderInfo += "&out_trade_no=" + "\"" + orderSn + "\"";
		orderInfo += "&subject=" + "\"" + subject + "\"";
		orderInfo += "&body=" + "\"" + body + "\"";
		orderInfo += "&total_fee=" + "\"" + price + "\"";
		orderInfo += "&notify_url=" + "\"" + notifyUrl + "\"";
		orderInfo += "&service=\"mobile.securitypay.pay\"";
		orderInfo += "&payment_type=\"1\"";
		orderInfo += "&_input_charset=\"utf-8\"";
		orderInfo += "&it_b_pay=\"30m\"";
		return orderInfo;
	}

	private void pay() {
		String orderInfo = getOrderInfo("订单" + orderSn, "订单编号：" + orderSn, amount);
		// The signature covers orderInfo exactly as built, so that text must not change
		// afterwards.
		String sign = RsaSigner.sign(orderInfo, rsaPrivate);
		try {
			sign = URLEncoder.encode(String.valueOf(sign), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// sign and sign_type are appended after signing, so they are not part of the signed text.
		String payInfo = orderInfo + "&sign=\"" + sign + "\"&sign_type=\"RSA\"";
		new Thread(new PayRunnable(this, payInfo)).start();
	}

	private void confirmExit() {
		new AlertDialog.Builder(this).setMessage("确定放弃付款吗？")
				.setPositiveButton("确定", new PayExitListener(this))
				.setNegativeButton("取消", null).show();
	}

	@Override
	public void onBackPressed() {
		confirmExit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pay_back:
			confirmExit();
			break;
		case R.id.pay_btn:
			pay();
			break;
		}
	}
}
