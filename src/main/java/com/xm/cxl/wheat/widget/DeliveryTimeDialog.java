/*
 * Shows a wheel of delivery times fetched from the server and reports the chosen one. onCreate
 * builds the views, starts the fetch and attaches a DeliveryTimeAdapter over the shared times
 * list. DeliveryTimeWheelListener stores each new item in selectedTime, and both wheel listeners
 * resize the row texts. The confirm button passes selectedTime to the OnTimeSelectListener. Call
 * setSelectedTime before the dialog is first shown, because the starting index is looked up in
 * initViews.
 */
package com.xm.cxl.wheat.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.widget.wheel.view.WheelView;

import java.util.ArrayList;

public class DeliveryTimeDialog extends Dialog implements View.OnClickListener {
	WheelView wheelView;
	private TextView sureButton;
	private TextView cancelButton;
	private View timeLayout;

	private OnTimeSelectListener listener;

	DeliveryTimeAdapter adapter;
	ArrayList<String> times = new ArrayList<String>();
	Context context;

	String selectedTime = "尽快送达";
	private int selectedTextSize = 24;
	private int normalTextSize = 14;

	public DeliveryTimeDialog(Context context) {
		super(context, R.style.ShareDialog);
		this.context = context;
	}

	private void initViews() {
		wheelView = (WheelView) findViewById(R.id.wv_changetime);
		timeLayout = findViewById(R.id.changetime_ll);
		sureButton = (TextView) findViewById(R.id.btn_changetime_sure);
		cancelButton = (TextView) findViewById(R.id.btn_changetime_cancel);

		timeLayout.setOnClickListener(this);
		sureButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		loadTimes();

		// If times holds no match for selectedTime, as when the list is still empty, findTimeIndex
		// starts the wheel at 0 and resets selectedTime to the default label.
		adapter = new DeliveryTimeAdapter(this, context, times,
				findTimeIndex(selectedTime), selectedTextSize, normalTextSize);
		wheelView.setVisibleItems(5);
		wheelView.setViewAdapter(adapter);
		wheelView.setCurrentItem(findTimeIndex(selectedTime));
		wheelView.addChangingListener(new DeliveryTimeWheelListener(this));
		wheelView.addScrollingListener(new DeliveryTimeScrollListener(this));
	}

	/**
	 * Updates the wheel view item texts sizes
	 * 
	 * @param selected
	 *            the currently selected text
	 * @param adapter
	 *            the adapter for wheel view
	 */
	final void refreshTextSizes(String selected, DeliveryTimeAdapter adapter) {
		// Matches views by their text, so every row whose text equals selected gets 24 and the
		// rest get 14; with duplicate entries, both copies are enlarged.
		ArrayList<View> items = adapter.getItemViews();

		int count = items.size();
		// 修改显示字体的大小
		for (int i = 0; i < count; i++) {
			TextView textvew = (TextView) items.get(i);
			if (selected.equals(textvew.getText().toString())) {
				textvew.setTextSize(selectedTextSize);
			} else {
				textvew.setTextSize(normalTextSize);
			}
		}
	}

	/**
	 * 获取当前选中的时间在时间列表中的位置
	 */
	private int findTimeIndex(String date) {
		int i = 0;
		for (String temp : times) {
			if (date.equals(temp)) {
				return i;
			} else {
				i++;
			}
		}
		selectedTime = "尽快送达";
		return 0;
	}

	/**
	 * 加载配送时间列表
	 */
	private void loadTimes() {
		HttpUtils utils = new HttpUtils();
		utils.send(HttpRequest.HttpMethod.GET, "http://app.vegshop.example/index.php/default/goods/d_jh",
				new DeliveryTimesCallback(this));
	}

	/**
	 * 设置时间选择监听
	 */
	public void setOnTimeSelectListener(OnTimeSelectListener listener) {
		this.listener = listener;
	}

	/**
	 * 设置当前选定的时间
	 */
	public void setSelectedTime(String date) {
		// Null or empty input is ignored, and the previous value is kept.
		if (date != null && date.length() > 0) {
			selectedTime = date;
		}
	}

	@Override
	public void onClick(View v) {
		if (v == sureButton) {
			if (listener != null) {
				listener.onTimeSelected(selectedTime);
			}
		} else if (v == cancelButton) {
			// dismiss
		} else if (v == timeLayout) {
			// Taps on the dialog's own content area return early so the dialog stays open; the
			// other paths reach dismiss below.
			return;
		} else {
			dismiss();
		}
		dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_changetime);

		initViews();
	}
}
