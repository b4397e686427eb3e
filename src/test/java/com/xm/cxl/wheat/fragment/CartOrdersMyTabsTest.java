package com.xm.cxl.wheat.fragment;

import static com.xm.cxl.wheat.TestShop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentTabHost;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.TestShop;
import com.xm.cxl.wheat.activity.LoginActivity;
import com.xm.cxl.wheat.activity.MainActivity;
import com.xm.cxl.wheat.activity.PayActivity;
import com.xm.cxl.wheat.stub.OrderRoutes;
import com.xm.cxl.wheat.stub.ShopServer;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The cart, orders and My tabs of the main screen, each driven from MainActivity's tab bar. */
@RunWith(RobolectricTestRunner.class)
public class CartOrdersMyTabsTest {
	private ShopServer server;
	private MainActivity main;

	@Before
	public void start() throws Exception {
		server = TestShop.start();
	}

	@After
	public void stop() {
		server.stop();
	}

	/** Starts the main screen, switches to the tab (1 cart, 2 orders, 3 my) and lets the replies arrive. */
	private void open(int tab) {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		tab(tab);
	}

	private void tab(int tab) {
		tabs().setCurrentTab(tab);
		TestShop.settle(server);
	}

	private FragmentTabHost tabs() {
		return (FragmentTabHost) main.findViewById(android.R.id.tabhost);
	}

	private View view(int id) {
		return main.findViewById(id);
	}

	private String shown(int id) {
		return text(main.getWindow().getDecorView(), id);
	}

	/** Row i of the order list, laid out tall enough to hold every row. */
	private static View row(ListView list, int i) {
		// getChildAt only returns laid-out rows. A 6000-pixel-tall layout makes room for all six
		// orders.
		list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(6000, MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 6000);
		return list.getChildAt(i);
	}

	/** Pulls the list down by touch and lets go; the header's scroll animations are made instant (the test clock stands still). */
	private static void pull(PtrClassicFrameLayout ptr) {
		// The test clock stands still, so any nonzero duration would leave the header open.
		ptr.setDurationToClose(0);
		ptr.setDurationToCloseHeader(0);
		long t = SystemClock.uptimeMillis();
		// Every event carries the same time t. The finger travels from y 10 to 650, a pull of 640
		// pixels.
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		for (int y = 50; y <= 650; y += 50) {
			ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 650, 0));
	}

	private void click(View view) {
		view.performClick();
		TestShop.settle(server);
	}

	private Intent next(Activity activity, String screen) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Each call consumes one started intent, so calls check screens in the order they were
		// opened. A missing intent compares null and fails with the expected name.
		assertEquals(".activity." + screen, intent == null ? null : intent.getComponent().getShortClassName());
		return intent;
	}

	/** The cart lists the goods with their totals; "+" and "−" change the row and the totals, the last one off removes the line; "结算" opens checkout. */
	@Test
	public void cartListPlusMinusTotalAndSettle() throws Exception {
		TestShop.logIn(server, "1");
		open(1);
		ListView list = (ListView) view(R.id.shop_list);
		assertEquals(2, list.getCount());
		View rice = list.getChildAt(0);
		assertEquals("五常大米 5kg", text(rice, R.id.shop_list_name));
		// The price is separated by two tabs.
		assertEquals("¥\t\t59.90", text(rice, R.id.shop_list_price));
		assertEquals("2", text(rice, R.id.shop_list_count));
		// 2 × 59.90 + 1 × 36.00 = 155.80 over 3 items. After a load the amount has one tab; after
		// "+" or "−" it has two.
		assertEquals("¥\t155.80", shown(R.id.shop_amount));
		assertEquals("3", shown(R.id.shop_total_number));

		click(rice.findViewById(R.id.shop_list_add));
		assertEquals("3", text(rice, R.id.shop_list_count));
		assertEquals("¥\t\t215.70", shown(R.id.shop_amount));
		assertEquals("4", shown(R.id.shop_total_number));
		// "+" is written through to the server's cart line, not just the row.
		assertEquals("3", server.find("carts", "rec_id", "1").getString("goods_number"));

		click(rice.findViewById(R.id.shop_list_minus));
		assertEquals("2", text(rice, R.id.shop_list_count));
		assertEquals("¥\t\t155.80", shown(R.id.shop_amount));

		// the last egg box: the line goes and the cart reloads
		click(list.getChildAt(1).findViewById(R.id.shop_list_minus));
		assertNull(server.find("carts", "rec_id", "2"));
		assertEquals(1, list.getCount());
		assertEquals("¥\t119.80", shown(R.id.shop_amount));
		assertEquals("2", shown(R.id.shop_total_number));

		click(view(R.id.shop_commit));
		next(main, "SettlementActivity");
	}

	/** Taking the only item out shows the empty cart, whose button goes back to the home tab. */
	@Test
	public void emptiedCartLeadsHome() throws Exception {
		TestShop.logIn(server, "2");
		// A one-item cart for user 2, so a single "−" empties it.
		server.data.getJSONArray("carts").put(ShopServer.json("rec_id", "9", "user_id", "2", "goods_id", "2", "goods_number", "1"));
		open(1);
		assertEquals(View.GONE, view(R.id.shop_empty).getVisibility());
		click(((ListView) view(R.id.shop_list)).getChildAt(0).findViewById(R.id.shop_list_minus));
		assertEquals(View.VISIBLE, view(R.id.shop_empty).getVisibility());
		assertEquals(View.GONE, view(R.id.shop_list).getVisibility());
		assertEquals(View.GONE, view(R.id.shop_bottom).getVisibility());
		click(view(R.id.empty_shop_btn));
		assertEquals(0, tabs().getCurrentTab());
	}

	/** Once the session has ended, "+" changes nothing, and the cart shows empty when shown again. */
	@Test
	public void addToCartAfterLogoutChangesNothing() throws Exception {
		TestShop.logIn(server, "1");
		open(1);
		View rice = ((ListView) view(R.id.shop_list)).getChildAt(0);
		// Blanking the server token ends the session without the app knowing. The "+" must then
		// leave both the row and the server line at 2.
		server.find("users", "user_id", "1").put("token", "");
		click(rice.findViewById(R.id.shop_list_add));
		assertEquals("2", text(rice, R.id.shop_list_count));
		assertEquals("2", server.find("carts", "rec_id", "1").getString("goods_number"));
		// shown again, the cart of a logged-out user is empty
		tab(0);
		tab(1);
		assertEquals(View.VISIBLE, view(R.id.shop_empty).getVisibility());
	}

	/** The orders tab lists the orders newest first with the button of each state; pay, track, review and details open their screens. */
	@Test
	public void ordersTabRowsAndButtons() throws Exception {
		TestShop.logIn(server, "1");
		open(2);
		ListView list = (ListView) view(R.id.indent_lv);
		String[] buttons = { "退货中", "已取消", "去评价", "物流跟踪", "配货中", "立即付款" };
		assertEquals(buttons.length, list.getCount());
		for (int i = 0; i < buttons.length; i++) {
			assertEquals(buttons[i], text(row(list, i), R.id.orders_status));
		}
		// A cancelled order's status button takes no clicks.
		assertFalse(row(list, 1).findViewById(R.id.orders_status).isClickable());
		View unpaid = row(list, 5);
		assertEquals("订单编号：\t2026120100001", text(unpaid, R.id.orders_sn));
		assertEquals("￥\t64.90", text(unpaid, R.id.orders_price));

		click(unpaid.findViewById(R.id.orders_status));
		Intent pay = next(main, "PayActivity");
		assertEquals("2026120100001", pay.getStringExtra("order_sn"));
		// The order number and amount travel to the pay screen as strings.
		assertEquals("64.90", pay.getStringExtra("amount"));
		click(row(list, 3).findViewById(R.id.orders_status));
		// The tracking row passes its courier as the "staffe" extra.
		assertEquals("courier_3", next(main, "MapActivity").getStringExtra("staffe"));
		click(row(list, 2).findViewById(R.id.orders_status));
		assertEquals("4", next(main, "PingJiaActivity").getStringExtra("order_id"));
		click(row(list, 0).findViewById(R.id.orders_details));
		assertEquals("6", next(main, "OrderDetailsActivity").getStringExtra("orders_id"));
	}

	/** Confirming receipt asks first, then the order moves on and the list reloads; pulling the list down reloads it too. */
	@Test
	public void confirmReceiptThenPullToRefresh() throws Exception {
		TestShop.logIn(server, "1");
		// This moves order 3 on, so its row shows "确认收货" instead of "物流跟踪".
		OrderRoutes.deliver(server, "3");
		open(2);
		ListView list = (ListView) view(R.id.indent_lv);
		assertEquals("确认收货", text(row(list, 3), R.id.orders_status));
		click(row(list, 3).findViewById(R.id.orders_status));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认收货", shadowOf(dialog).getMessage().toString());
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals("received", server.find("orders", "order_id", "3").getString("status"));
		assertEquals("去评价", text(row(list, 3), R.id.orders_status));

		// The order is copied via toString so the new order 7 does not share the object with order
		// 1.
		JSONObject order = new JSONObject(server.find("orders", "order_id", "1").toString());
		server.data.getJSONArray("orders").put(order.put("order_id", "7").put("order_sn", "2026120100007"));
		pull((PtrClassicFrameLayout) view(R.id.indent_ptr));
		// The refresh runs as delayed work on the main looper, so the clock is moved on before the
		// replies are settled.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		TestShop.settle(server);
		assertEquals(7, list.getCount());
		// The new order 7 lands on top, as the list shows newest first.
		assertEquals("订单编号：\t2026120100007", text(row(list, 0), R.id.orders_sn));
	}

	/** The My tab shows the user's figures: name, rank, balance, points, orders per state, invited users and their paid orders, coupons, avatar. */
	@Test
	public void myTabFigures() throws Exception {
		TestShop.logIn(server, "1");
		JSONArray orders = server.data.getJSONArray("orders"); // seeded: 0 unpaid, 2 shipped
		// Order 8 copies a shipped order for user 2, and order 9 copies an unpaid one for user 3.
		// Only order 8 counts, so invited users show 2 and their paid orders show 1.
		orders.put(new JSONObject(orders.getJSONObject(2).toString()).put("order_id", "8").put("user_id", "2"));
		orders.put(new JSONObject(orders.getJSONObject(0).toString()).put("order_id", "9").put("user_id", "3"));
		open(3);
		assertEquals(View.VISIBLE, view(R.id.my_notresult).getVisibility());
		int[] ids = { R.id.my_name, R.id.my_rank_name, R.id.my_user_money, R.id.my_user_points, R.id.my_not_pays,
				R.id.my_not_fahuos, R.id.my_not_shouhuos, R.id.my_not_comment, R.id.my_people_count,
				R.id.my_total_orders_count, R.id.my_bonus_count };
		String[] figures = { "13800000001", "普通会员", "100.00", "0", "1", "1", "1", "1", "2", "1", "2" };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(figures[i], shown(ids[i]));
		}
		ImageView avatar = (ImageView) view(R.id.my_avatar);
		// The avatar loads off the main thread, so the test waits for a bitmap to arrive.
		TestShop.await(() -> avatar.getDrawable() instanceof BitmapDrawable);
		assertTrue(avatar.getDrawable() instanceof BitmapDrawable);
	}

	/** Each entry and menu item of the My tab opens its screen; the partner section opens and shuts. */
	@Test
	public void myTabEntriesMenusAndPartnerToggle() throws Exception {
		TestShop.logIn(server, "1");
		open(3);
		int[] ids = { R.id.my_nopay, R.id.my_nofahuo, R.id.my_noshouhuo, R.id.my_nopingjia, R.id.my_setting, R.id.my_tixian,
				R.id.my_seeaddress, R.id.my_tg1, R.id.my_tg3, R.id.my_tg4, R.id.my_tg5 };
		String[] screens = { "NOPayActivity", "NOShipmentsActivity", "NOTakegoodsActivity", "NOEvaluateActivity",
				"MySettingsActivity", "DepositActivity", "NOTakegoodsActivity", "PartnerActivity", "BrokerageActivity",
				"PartnerRecordActivity", "CouponActivity" };
		for (int i = 0; i < ids.length; i++) {
			view(ids[i]).performClick();
			next(main, screens[i]);
		}
		ExpandableListView menu = (ExpandableListView) view(R.id.my_expandableListView);
		// These are (group, child) pairs, matching menuScreens by index.
		int[][] children = { { 0, 0 }, { 0, 1 }, { 0, 2 }, { 0, 3 }, { 1, 0 }, { 1, 1 }, { 2, 0 } };
		String[] menuScreens = { "MyOrdersActivity", "TotalAddressActivity", "RefundActivity", "NOTakegoodsActivity",
				"BalanceActivity", "AmendActivity", "CouponActivity" };
		for (int g = 0; g < 3; g++) {
			// Groups must be expanded, or their children have no flat position.
			menu.expandGroup(g);
		}
		for (int i = 0; i < children.length; i++) {
			long child = ExpandableListView.getPackedPositionForChild(children[i][0], children[i][1]);
			menu.performItemClick(null, menu.getFlatListPosition(child), 0);
			next(main, menuScreens[i]);
		}

		View partners = view(R.id.my_tg);
		assertEquals(View.GONE, partners.getVisibility());
		view(R.id.my_tg_rl).performClick();
		assertEquals(View.VISIBLE, partners.getVisibility());
		// When the section is shown, its icon switches to the minus image.
		assertEquals(R.mipmap.my_minus_icon, shadowOf(((ImageView) view(R.id.my_tg_icon)).getDrawable()).getCreatedFromResId());
		view(R.id.my_tg_rl).performClick();
		assertEquals(View.GONE, partners.getVisibility());
	}

	/** Logged out: the cart is empty, the orders and My tabs open login; logging in there fills the My tab. */
	@Test
	public void loggedOutTabsAskForLoginAndMyTabReloadsAfterLogin() throws Exception {
		open(1);
		assertEquals(View.VISIBLE, view(R.id.shop_empty).getVisibility());
		tab(2);
		next(main, "LoginActivity");
		tab(3);
		// A logged-out My tab hides its figures as INVISIBLE, not GONE.
		assertEquals(View.INVISIBLE, view(R.id.my_notresult).getVisibility());
		Intent login = next(main, "LoginActivity");
		tab(0);
		tab(3); // the My tab's view is made anew
		next(main, "LoginActivity");
		// The reset makes the count below see only replies after login.
		ShadowLog.reset();

		Activity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
		((TextView) screen.findViewById(R.id.edit_uid)).setText("13800000001");
		((TextView) screen.findViewById(R.id.edit_psw)).setText("123456");
		click(screen.findViewById(R.id.btn_login));
		assertTrue(screen.isFinishing());
		assertEquals(View.VISIBLE, view(R.id.my_notresult).getVisibility());
		assertEquals("13800000001", shown(R.id.my_name));
		assertEquals("100.00", shown(R.id.my_user_money));
		int replies = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("------onSuccess-----")) {
			replies += item.msg.contains("user_money") ? 1 : 0;
		}
		// One login must not fetch the figures once for each My tab view made earlier.
		assertEquals(1, replies); // the figures are asked for once
	}

	/** After an order is paid on the pay screen, the cart (shown twice before) reloads once: each line once. */
	@Test
	public void cartReloadsOnceAfterPayment() throws Exception {
		TestShop.logIn(server, "1");
		open(1);
		tab(2);
		click(row((ListView) view(R.id.indent_lv), 5).findViewById(R.id.orders_status));
		Activity pay = Robolectric.buildActivity(PayActivity.class, next(main, "PayActivity")).setup().get();
		// Going back to the cart shows it a second time before the payment.
		tab(1);
		PayTask.payNext();
		pay.findViewById(R.id.pay_btn).performClick();
		TestShop.await(pay::isFinishing);
		TestShop.settle(server);
		// Two lines, not four, means the cart was reloaded once and not once per time it was
		// shown.
		assertEquals(2, ((ListView) view(R.id.shop_list)).getCount());
	}
}
