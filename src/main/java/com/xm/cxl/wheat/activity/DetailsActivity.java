/*
 * Shows a product's details as three pages in a ViewPager under a tab header of three
 * RelativeLayouts, each with a label and an underline. initViews reads the "id" extra from the
 * launching Intent and gives it to all three fragments in one shared Bundle. It also routes the
 * back icon, the service icon and the three tabs to onClick. Tapping a tab restyles the header and
 * moves the pager, while swipes are reported to DetailsPageListener. The service icon logs the
 * user into the chat client from the stored "user" preferences, then starts a chat tagged with the
 * same product id.
 */
package com.xm.cxl.wheat.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;

import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.adapter.TabFragmentAdapter;
import com.xm.cxl.wheat.fragment.PjlbFragment;
import com.xm.cxl.wheat.fragment.TwxqFragment;
import com.xm.cxl.wheat.fragment.XsjlFragment;

import java.util.ArrayList;

public class DetailsActivity extends FragmentActivity implements View.OnClickListener {

	private ImageView xq_back, xq_kefu;
	private RelativeLayout details_rl1, details_rl2, details_rl3;
	TextView details_rl1_tv, details_rl1_line, details_rl2_tv,
			details_rl2_line, details_rl3_tv, details_rl3_line;

	private ViewPager pager;
	/**
	 * The order of this list fixes the pager positions: 0 is the detail fragment, 1 the review
	 * fragment and 2 the sales fragment. These match the indices passed to setCurrentItem by the
	 * three select methods.
	 */
	private ArrayList<Fragment> fragments = null;
	private TwxqFragment detailFragment;
	private PjlbFragment reviewFragment;
	private XsjlFragment salesFragment;
	private TabFragmentAdapter pagerAdapter;

	String serviceId = "YOUR_SETTING_ID";
	String matchingMessage = "正在匹配中...";
	ChatParamsBody chatParams = null;

	int chatCode = 0, loginCode = 0;
	private SharedPreferences prefs;

	private void initViews() {
		xq_back = (ImageView) findViewById(R.id.xq_back);
		xq_back.setOnClickListener(this);
		xq_kefu = (ImageView) findViewById(R.id.xq_kefu);
		xq_kefu.setOnClickListener(this);

		details_rl1 = (RelativeLayout) findViewById(R.id.details_rl1);
		details_rl2 = (RelativeLayout) findViewById(R.id.details_rl2);
		details_rl3 = (RelativeLayout) findViewById(R.id.details_rl3);
		details_rl1.setOnClickListener(this);
		details_rl2.setOnClickListener(this);
		details_rl3.setOnClickListener(this);

		details_rl1_tv = (TextView) findViewById(R.id.details_rl1_tv);
		details_rl1_line = (TextView) findViewById(R.id.details_rl1_line);
		details_rl2_tv = (TextView) findViewById(R.id.details_rl2_tv);
		details_rl2_line = (TextView) findViewById(R.id.details_rl2_line);
		details_rl3_tv = (TextView) findViewById(R.id.details_rl3_tv);
		details_rl3_line = (TextView) findViewById(R.id.details_rl3_line);

		// The launching Intent must carry extras with an "id" string, because getString is called
		// directly on getExtras().
		String id = getIntent().getExtras().getString("id");
		pager = (ViewPager) findViewById(R.id.details_pager);
		detailFragment = new TwxqFragment();
		reviewFragment = new PjlbFragment();
		salesFragment = new XsjlFragment();
		// One Bundle instance becomes the arguments of all three fragments, so each of them reads
		// the same "id".
		Bundle bundle = new Bundle();
		bundle.putString("id", id);
		detailFragment.setArguments(bundle);
		reviewFragment.setArguments(bundle);
		salesFragment.setArguments(bundle);
		fragments = new ArrayList<Fragment>();
		fragments.add(detailFragment);
		fragments.add(reviewFragment);
		fragments.add(salesFragment);
		pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(),
				fragments);
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(new DetailsPageListener(this));

	}

	/**
	 * The user counts as logged in when the "user" preferences hold a non-empty "token". In that
	 * case the stored userid, username and numeric rank go to the chat client's login; otherwise
	 * it logs in with empty ids and rank 0. The codes returned by login and startChat are stored
	 * in loginCode and chatCode.
	 */
	private void startService() {
		// ******手机端用户登录******//

		prefs = getSharedPreferences("user", MODE_PRIVATE);
		String token = prefs.getString("token", "");
		if (!token.equals("")) {
			String userid = prefs.getString("userid", "");
			String username = prefs.getString("username", "");
			String rank = prefs.getString("user_rank", "");
			// "user_rank" is stored as a string and must parse as a decimal int, for example "3"
			// becomes 3. An empty or non-numeric value makes Integer.parseInt throw
			// NumberFormatException.
			int user_rank = Integer.parseInt(rank);

			loginCode = Ntalker.getInstance().login(userid, username, user_rank);

		} else if (token.equals("")) {
			loginCode = Ntalker.getInstance().login("", "", 0);
		}

		// ***********客户分流参数设置*************//
		String goods_id = getIntent().getExtras().getString("id");
		// These routing parameters use a fixed page title, empty URL, match and ERP strings, and
		// goods info type 1 for both app and client. goods_id comes from the same "id" extra the
		// fragments receive.
		chatParams = new ChatParamsBody();
		chatParams.startPageTitle = "商品详情页";
		chatParams.startPageUrl = "";
		chatParams.matchstr = "";
		chatParams.erpParam = "";
		chatParams.itemparams.appgoodsinfo_type = 1;
		chatParams.itemparams.clientgoodsinfo_type = 1;
		chatParams.itemparams.itemparam = "";
		chatParams.itemparams.goods_id = goods_id;

		// *********小能客服开始接待********************************//
		chatCode = Ntalker.getInstance().startChat(getApplicationContext(),
				serviceId, matchingMessage, null, null, chatParams);

	}

	/**
	 * 选中detail_tab3
	 */
	private void selectThirdTab() {
		// All three select methods follow one pattern: the chosen label gets size 16 and a VISIBLE
		// underline, and the other two get size 14 and INVISIBLE underlines. INVISIBLE, unlike
		// GONE, keeps each underline's layout space, so the header does not shift.
		details_rl3_tv.setTextSize(16);
		details_rl1_tv.setTextSize(14);
		details_rl2_tv.setTextSize(14);

		details_rl1_line.setVisibility(View.INVISIBLE);
		details_rl2_line.setVisibility(View.INVISIBLE);
		details_rl3_line.setVisibility(View.VISIBLE);
		// Position 2 is the sales fragment, the third entry added to fragments.
		pager.setCurrentItem(2);
	}

	/**
	 * 选中detail_tab2
	 */
	private void selectSecondTab() {
		details_rl2_tv.setTextSize(16);
		details_rl1_tv.setTextSize(14);
		details_rl3_tv.setTextSize(14);

		details_rl1_line.setVisibility(View.INVISIBLE);
		details_rl2_line.setVisibility(View.VISIBLE);
		details_rl3_line.setVisibility(View.INVISIBLE);
		// Position 1 is the review fragment.
		pager.setCurrentItem(1);
	}

	/**
	 * 选中detail_tab1
	 */
	private void selectFirstTab() {
		// 更新标题显示
		details_rl1_tv.setTextSize(16);
		details_rl2_tv.setTextSize(14);
		details_rl3_tv.setTextSize(14);

		details_rl1_line.setVisibility(View.VISIBLE);
		details_rl2_line.setVisibility(View.INVISIBLE);
		details_rl3_line.setVisibility(View.INVISIBLE);

		// Position 0 is the detail fragment.
		pager.setCurrentItem(0);
	}

	@Override
	public void onClick(View view) {
		// Each case matches one of the five views given this listener in initViews; any other id
		// falls through to default and does nothing.
		switch (view.getId()) {
		case R.id.xq_back:
			finish();
			break;
		case R.id.xq_kefu:
			startService();
			break;
		case R.id.details_rl1:
			selectFirstTab();
			break;
		case R.id.details_rl2:
			selectSecondTab();
			break;
		case R.id.details_rl3:
			selectThirdTab();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details);

		// initViews has to run after setContentView so that findViewById can find the views of
		// activity_details.
		initViews();
	}

}
