/*
 * Two-tab order details screen built on a ViewPager. The order id from the launching intent is put
 * in one Bundle, which both fragments share as their arguments. The pager shows them through
 * TabFragmentAdapter: status at index 0 and details at index 1. Tapping a tab header restyles both
 * headers and switches the page. Swipes go to OrderPageChangeListener, which holds this activity
 * and can reach the package-visible tab and underline views.
 */
package com.xm.cxl.wheat.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.adapter.TabFragmentAdapter;
import com.xm.cxl.wheat.fragment.DdxqFragment;
import com.xm.cxl.wheat.fragment.DdztFragment;

import java.util.ArrayList;

public class OrderDetailsActivity extends FragmentActivity implements
		View.OnClickListener {
	private ViewPager pager;
	private DdxqFragment detailFragment;
	private DdztFragment statusFragment;
	private ArrayList<Fragment> fragments;
	private ImageView backButton;
	private RelativeLayout statusLayout;
	private RelativeLayout detailLayout;
	TextView statusTab;
	TextView detailTab;
	TextView statusLine;
	TextView detailLine;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_details);
		initViews();
	}

	private void initViews() {
		pager = (ViewPager) findViewById(R.id.details_vp);

		statusTab = (TextView) findViewById(R.id.order_zt_tv);
		detailTab = (TextView) findViewById(R.id.order_xq_tv);
		statusLine = (TextView) findViewById(R.id.order_zt_line);
		detailLine = (TextView) findViewById(R.id.order_xq_line);

		backButton = (ImageView) findViewById(R.id.order_back);
		statusLayout = (RelativeLayout) findViewById(R.id.order_ddzt);
		detailLayout = (RelativeLayout) findViewById(R.id.order_ddxq);

		backButton.setOnClickListener(this);
		statusLayout.setOnClickListener(this);
		detailLayout.setOnClickListener(this);

		// Requires the launching intent to carry extras containing "orders_id". If the extras are
		// missing, getExtras() returns null and this line throws.
		String ordersId = getIntent().getExtras().getString("orders_id");
		statusFragment =new DdztFragment();
		detailFragment = new DdxqFragment();
		// One Bundle object is set as the arguments of both fragments, so each can read the same
		// "orders_id".
		Bundle bundle = new Bundle();
		bundle.putString("orders_id", ordersId);
		statusFragment.setArguments(bundle);
		detailFragment.setArguments(bundle);

		fragments = new ArrayList<Fragment>();
		// The order of insertion fixes the page indexes used below: status is 0 and details is 1.
		fragments.add(statusFragment);
		fragments.add(detailFragment);
		pager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments));
		// Tab clicks are handled in onClick, and page swipes are handled by this listener.
		pager.setOnPageChangeListener(new OrderPageChangeListener(this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_back:
			finish();
			break;
		case R.id.order_ddzt:
			// The selected tab gets the highlight color and a visible underline. The other tab is
			// set to black with its underline hidden.
			statusTab.setTextColor(0xFF349F75);
			detailTab.setTextColor(Color.BLACK);
			statusLine.setVisibility(View.VISIBLE);
			detailLine.setVisibility(View.INVISIBLE);
			// Index 0 is the status fragment, as added to the list in initViews.
			pager.setCurrentItem(0);
			break;
		case R.id.order_ddxq:
			statusTab.setTextColor(Color.BLACK);
			detailTab.setTextColor(0xFF349F75);
			statusLine.setVisibility(View.INVISIBLE);
			detailLine.setVisibility(View.VISIBLE);
			// Index 1 is the details fragment.
			pager.setCurrentItem(1);
			break;
		}
	}

}
