/*
 * Walks the main customer screens: the splash, the tab host, home, the category levels, search and
 * goods details. Each test builds an activity, settles the server, and follows any started intent
 * by building the next screen from it. The static helpers click, text, item and cells work on any
 * activity. item and cells make rows through the adapter instead of reading laid-out children, so
 * every row is covered. The Ntalker singleton keeps a record of page trail, chat settings and chat
 * parameters, which the tests read back.
 */
package com.xm.cxl.wheat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import cn.xiaoneng.uiapi.Ntalker;

import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.TestShop;
import com.xm.cxl.wheat.stub.ShopServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Start, main tabs, home, categories, search, goods details and the chat, through the screens against the shop stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
	/**
	 * Package-private and replaced in the retry test, so tearDown stops whichever server is
	 * running at the end.
	 */
	ShopServer server;

	@Before
	public void start() throws Exception {
		server = TestShop.start();
	}

	@After
	public void stop() {
		server.stop();
	}

	/** Also the app's start command: prints what the splash leads to and what the home tab shows. */
	@Test
	public void splashLeadsToTheHomeTabFilledFromTheShop() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
		// Moves the main looper two seconds ahead, so the splash's delayed move to the next screen
		// runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(welcome).getNextStartedActivity();
		assertTrue(welcome.isFinishing());
		// The main screen is built from the splash's own intent, so any extras it carries are
		// used.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		TestShop.settle(server);
		// Printed so a run shows where the splash leads and which tab is current.
		System.out.println("splash -> " + next.getComponent().getShortClassName() + ", tab "
				+ ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).getCurrentTabTag());
		// The three arrays line up by index. Grid 0 holds categories and reads the category name
		// view; the other grids read the goods name view.
		int[] grids = {R.id.home_pd_gv, R.id.hcx_gv, R.id.gv1, R.id.gv2};
		String[] labels = {"分类", "精品推荐", "新品上市", "热销商品"};
		String[] expected = {"粮油副食|新鲜蔬菜", "土鸡蛋 30枚|菜籽油 5L", "高筋小麦粉 2.5kg|上海青 500g", "五常大米 5kg|咸鸭蛋 12枚"};
		for (int i = 0; i < grids.length; i++) {
			String shown = cells(main, grids[i], i == 0 ? R.id.secondary_gv_name : R.id.home_goods_name);
			System.out.println(labels[i] + ": " + shown);
			assertEquals(expected[i], shown);
		}
		// The last entry in the trail is the page that was last reported, which should be the home
		// title.
		assertEquals("首页", Ntalker.getInstance().trail.get(Ntalker.getInstance().trail.size() - 1));
	}

	@Test
	public void homeLoadFailureShowsRetryAndRetryLoads() throws Exception {
		// The server is stopped before the screen is built, so the first home load fails and shows
		// the network error toast.
		server.stop();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Waits, with a limit, until the retry view appears, instead of settling a server that is
		// not running.
		TestShop.await(() -> main.findViewById(R.id.home_again).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, main.findViewById(R.id.home_empty).getVisibility());
		assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
		// A fresh server replaces the field, so the retry can load and tearDown stops the right
		// one.
		server = TestShop.start();
		click(main, R.id.home_again);
		TestShop.settle(server);
		assertEquals(View.VISIBLE, main.findViewById(R.id.home_empty).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.home_again).getVisibility());
		assertEquals("粮油副食|新鲜蔬菜", cells(main, R.id.home_pd_gv, R.id.secondary_gv_name));
	}

	@Test
	public void tabsSwitchTheNoticeAndTheChatShowAndBackTwiceExits() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestShop.settle(server);
		FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
		// Tab index 3 carries the tag "my".
		tabs.setCurrentTab(3);
		assertEquals("my", tabs.getCurrentTabTag());
		// Returns to the home tab, so the home location and chat views are the ones being clicked.
		main.selectHomeTab();
		click(main, R.id.home_dingwei);
		assertEquals("暂时只配送昆明地区，请谅解", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		click(main, R.id.home_kefu);
		Ntalker chat = Ntalker.getInstance();
		// The chat button passes its setting id and the home page title as the chat's starting
		// page.
		assertEquals("YOUR_NTALKER_SETTING_ID", chat.chatSettings.get(chat.chatSettings.size() - 1));
		assertEquals("首页", chat.chatParams.get(chat.chatParams.size() - 1).startPageTitle);
		// The first back press only warns with a toast. The second one finishes the activity.
		main.onBackPressed();
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void categoriesLeadFromTheHomeIconsToSortedGoodsAndAskToLogInBeforeAddingToCart() {
		// The controller is kept so the same main instance can later be paused, stopped and given
		// a new intent.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		TestShop.settle(server);
		item(main, R.id.home_pd_gv, 0);
		Intent toSecondary = shadowOf(main).getNextStartedActivity();
		SecondaryActivity secondary = Robolectric.buildActivity(SecondaryActivity.class, toSecondary).setup().get();
		TestShop.settle(server);
		assertEquals("粮油副食", text(secondary, R.id.second_title));
		assertEquals("米面蛋品|干货", cells(secondary, R.id.secondary_gv, R.id.secondary_gv_name));
		click(secondary, R.id.second_img);
		// The title image starts a screen with id "1", the id of the category opened from home row
		// 0.
		assertEquals("1", shadowOf(secondary).getNextStartedActivity().getStringExtra("id"));
		item(secondary, R.id.secondary_gv, 0);
		ThirdActivity third = Robolectric.buildActivity(ThirdActivity.class, shadowOf(secondary).getNextStartedActivity()).setup().get();
		TestShop.settle(server);
		assertEquals("米面蛋品", text(third, R.id.third_title));
		assertEquals("米面粮油|禽蛋", cells(third, R.id.third_cate, R.id.tv_category_list));
		assertEquals("五常大米 5kg|高筋小麦粉 2.5kg|菜籽油 5L", cells(third, R.id.third_goods_list, R.id.third_list_name));
		// Resource ids are stored as strings so that each id and its expected name fit one
		// String[]; they are parsed back when clicked.
		String[][] sorts = {{"" + R.id.btn_price, "五常大米 5kg"}, {"" + R.id.btn_salse_volume, "高筋小麦粉 2.5kg"}, {"" + R.id.btn_default, "菜籽油 5L"}};
		for (String[] sort : sorts) {
			click(third, Integer.parseInt(sort[0]));
			TestShop.settle(server);
			assertEquals(sort[1], cells(third, R.id.third_goods_list, R.id.third_list_name));
		}
		// Row 1 of the sub-category list reloads the goods for that sub-category.
		item(third, R.id.third_cate, 1);
		TestShop.settle(server);
		assertEquals("土鸡蛋 30枚|咸鸭蛋 12枚", cells(third, R.id.third_goods_list, R.id.third_list_name));
		AdapterView<?> goods = (AdapterView<?>) third.findViewById(R.id.third_goods_list);
		// Builds row 1 directly from the adapter, so its buttons can be clicked without the list
		// being laid out.
		View row = goods.getAdapter().getView(1, null, goods);
		assertEquals("\u00A518.00", ((TextView) row.findViewById(R.id.third_list_price)).getText().toString());
		row.findViewById(R.id.third_list_img).performClick();
		assertEquals("6", shadowOf(third).getNextStartedActivity().getStringExtra("id"));
		// No user is logged in in this test, so adding to cart asks for a login instead.
		row.findViewById(R.id.third_list_add).performClick();
		TestShop.settle(server);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("需要登录才能进行这个操作", shadowOf(prompt).getMessage());
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work posted by the button before checking which screen was started.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(LoginActivity.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
		// the cart icon goes back to the main screen on its cart tab
		controller.pause().stop();
		click(third, R.id.third_shopicon);
		Intent toMain = shadowOf(third).getNextStartedActivity();
		shadowOf(Looper.getMainLooper()).idle();
		// Delivers the cart icon's intent to the same main instance and resumes it. That instance
		// should switch to the "shop" tab and still hold only one tab receiver.
		controller.newIntent(toMain).restart().start().resume();
		assertEquals("shop", ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).getCurrentTabTag());
		assertTrue(third.isFinishing());
		assertEquals(1, TestShop.receivers("broadcast_filter")); // one tab receiver after the restart
		// a category without sub-categories lists none and loads no goods
		third = Robolectric.buildActivity(ThirdActivity.class, new Intent().putExtra("cat_id", "16").putExtra("cat_name", "菌菇")).setup().get();
		TestShop.settle(server);
		assertEquals("", cells(third, R.id.third_cate, R.id.tv_category_list));
	}

	@Test
	public void addingToCartFromTheListAndTheDetailsCountsTheCartOrAsksForADefaultAddress() throws Exception {
		// User 2 has no default address, so adding to cart asks for one and leads to the new
		// address screen.
		TestShop.logIn(server, "2");
		ThirdActivity third = Robolectric.buildActivity(ThirdActivity.class,
				new Intent().putExtra("cat_id", "10").putExtra("cat_name", "米面蛋品")).setup().get();
		TestShop.settle(server);
		AdapterView<?> goods = (AdapterView<?>) third.findViewById(R.id.third_goods_list);
		goods.getAdapter().getView(0, null, goods).findViewById(R.id.third_list_add).performClick();
		TestShop.settle(server);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("请设置默认收货地址", shadowOf(prompt).getMessage());
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(NewAddressActivity.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
		TestShop.logIn(server, "1");
		// Adds up the quantities of user 1's existing cart lines. The optJSONArray check makes a
		// missing carts key count as zero.
		int inCart = 0;
		for (int i = 0; server.data.optJSONArray("carts") != null && i < server.data.getJSONArray("carts").length(); i++) {
			JSONObject line = server.data.getJSONArray("carts").getJSONObject(i);
			inCart += line.getString("user_id").equals("1") ? Integer.parseInt(line.getString("goods_number")) : 0;
		}
		third = Robolectric.buildActivity(ThirdActivity.class, new Intent().putExtra("cat_id", "10").putExtra("cat_name", "米面蛋品")).setup().get();
		TestShop.settle(server);
		goods = (AdapterView<?>) third.findViewById(R.id.third_goods_list);
		// Row 2 of this category's goods is goods 4, the same goods the details screen adds below.
		goods.getAdapter().getView(2, null, goods).findViewById(R.id.third_list_add).performClick();
		TestShop.settle(server);
		assertEquals("已成功加入购物车", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, third.findViewById(R.id.third_shopcount).getVisibility());
		// The badge shows the earlier total plus the one unit just added.
		assertEquals(String.valueOf(inCart + 1), text(third, R.id.third_shopcount));
		DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, new Intent().putExtra("id", "4")).setup().get();
		TestShop.settle(server);
		click(details, R.id.details_goshop);
		TestShop.settle(server);
		// Adding from the details screen raises the total to inCart + 2. Both adds land on the one
		// goods 4 line, which now holds 2.
		assertEquals(String.valueOf(inCart + 2), text(details, R.id.details_shopcount));
		JSONObject line = server.find("carts", "goods_id", "4");
		assertEquals("1", line.getString("user_id"));
		assertEquals("2", line.getString("goods_number"));
	}

	@Test
	public void searchShowsMatchesSortsThemAndShowsTheEmptyViewWhenNothingMatches() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestShop.settle(server);
		click(main, R.id.home_search);
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		EditText input = (EditText) search.findViewById(R.id.search_input);
		input.setText("蛋");
		// The clear button only shows while the field has text.
		assertEquals(View.VISIBLE, search.findViewById(R.id.search_delete).getVisibility());
		// The keyboard's search action starts the query, just as the search key would.
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		TestShop.settle(server);
		assertEquals("土鸡蛋 30枚|咸鸭蛋 12枚", cells(search, R.id.search_list, R.id.search_list_name));
		// The hot sort reloads the results, and only one match is expected in the list afterwards.
		click(search, R.id.btn_hot);
		TestShop.settle(server);
		assertEquals("咸鸭蛋 12枚", cells(search, R.id.search_list, R.id.search_list_name));
		item(search, R.id.search_list, 0);
		// Opening the remaining match passes goods id 6 to the details screen.
		assertEquals("6", shadowOf(search).getNextStartedActivity().getStringExtra("id"));
		click(search, R.id.search_delete);
		assertEquals("", input.getText().toString());
		assertEquals(View.GONE, search.findViewById(R.id.search_delete).getVisibility());
		// A query with no matches shows the empty view and hides the results layout.
		input.setText("榴莲");
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		TestShop.settle(server);
		assertEquals(View.VISIBLE, search.findViewById(R.id.search_null).getVisibility());
		assertEquals(View.GONE, search.findViewById(R.id.search_ll).getVisibility());
	}

	@Test
	public void detailsShowTheGoodsItsReviewsAndSalesAndOpenTheChatAndTheCart() throws Exception {
		TestShop.logIn(server, "1");
		// An order from user 2, in received state, with two units of goods 1 gives goods 1 a sales
		// record.
		server.data.getJSONArray("orders").put(ShopServer.json("order_id", "70", "user_id", "2", "add_time", "1765500000", "status", "received",
				"goods", new JSONArray().put(ShopServer.json("goods_id", "1", "goods_number", "2"))));
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestShop.settle(server);
		// The first cell of the hot-goods grid is goods 1.
		item(main, R.id.gv2, 0);
		DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		TestShop.settle(server);
		assertEquals("五常大米 5kg\t东北新米", text(details, R.id.details_name));
		assertEquals("\u00A5\t59.90", text(details, R.id.details_price1));
		assertEquals("8.6折", text(details, R.id.details_discount));
		// Tapping the second tab moves the pager to page 1 and marks that tab's underline.
		click(details, R.id.details_rl2);
		TestShop.settle(server);
		assertEquals(1, ((ViewPager) details.findViewById(R.id.details_pager)).getCurrentItem());
		assertEquals(View.VISIBLE, details.findViewById(R.id.details_rl2_line).getVisibility());
		assertEquals("米很香|送货快", cells(details, R.id.details_pj_lv, R.id.details_pj_content));
		((ViewPager) details.findViewById(R.id.details_pager)).setCurrentItem(2);
		// On page 2 the underline moves from the reviews tab to the sales tab.
		TestShop.settle(server);
		assertEquals(View.VISIBLE, details.findViewById(R.id.details_rl3_line).getVisibility());
		assertEquals(View.INVISIBLE, details.findViewById(R.id.details_rl2_line).getVisibility());
		// The last sales row shows a quantity of 2, which comes from the order seeded above.
		assertTrue(cells(details, R.id.details_xs_lv, R.id.details_xs_count).endsWith("|数量\t*2"));
		click(details, R.id.xq_kefu);
		Ntalker chat = Ntalker.getInstance();
		// The chat gets the logged-in user's id, and the item parameters carry the goods being
		// viewed.
		assertEquals("1", chat.userId);
		assertEquals("1", chat.chatParams.get(chat.chatParams.size() - 1).itemparams.goods_id);
		click(details, R.id.details_rl1);
		shadowOf(Looper.getMainLooper()).idle();
		// The cart icon opens the main screen and finishes the details screen.
		click(details, R.id.detalis_shopicon);
		assertEquals(MainActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
		assertTrue(details.isFinishing());
	}

	@Test
	public void detailsOfGoodsWithoutReviewsOrSalesShowTheEmptyViews() {
		// Goods 5 has no reviews or sales. The pager is moved before settling, so both pages have
		// loaded when it is checked.
		DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, new Intent().putExtra("id", "5")).setup().get();
		((ViewPager) details.findViewById(R.id.details_pager)).setCurrentItem(2);
		TestShop.settle(server);
		assertEquals(View.VISIBLE, details.findViewById(R.id.pj_notresult).getVisibility());
		assertEquals(View.VISIBLE, details.findViewById(R.id.xs_notresult).getVisibility());
	}

	static void click(Activity activity, int id) {
		// Unlike the helper of the same name in MoneyJobsTest, this one does not settle the server
		// afterwards.
		activity.findViewById(id).performClick();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void item(Activity activity, int list, int position) {
		AdapterView<?> view = (AdapterView<?>) activity.findViewById(list);
		// Makes a fresh row through the adapter and passes the position as both the position and
		// the row id.
		view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
	}

	/** The given text of every row of a list or grid, joined by "|". */
	static String cells(Activity activity, int list, int textId) {
		// An empty adapter gives an empty string, and a single row gives its text with no
		// separator.
		AdapterView<?> view = (AdapterView<?>) activity.findViewById(list);
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < view.getAdapter().getCount(); i++) {
			View row = view.getAdapter().getView(i, null, view);
			shown.append(i == 0 ? "" : "|").append(((TextView) row.findViewById(textId)).getText());
		}
		return shown.toString();
	}
}
