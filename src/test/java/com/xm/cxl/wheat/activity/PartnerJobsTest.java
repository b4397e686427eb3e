/*
 * Tests the partner screens against a shop server whose orders setUp replaces with four orders of
 * user "2": two completed, one shipped and one cancelled. The orders are built from the server's
 * own goods records, so the totals follow their prices. Each screen is opened with an optional
 * "id" extra and read after settle. Rows are taken from the laid-out ListView children, and times
 * are checked by formatting the same seconds the orders carry.
 */
package com.xm.cxl.wheat.activity;

import static com.xm.cxl.wheat.TestShop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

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
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** J25: partners the user invited, one partner's orders, the partner record, the brokerage page. */
@RunWith(RobolectricTestRunner.class)
public class PartnerJobsTest {
	private ShopServer server;

	@Before
	public void setUp() throws Exception {
		server = TestShop.start();
		// User 1 invited users 2 and 3; user 2 completed two orders, has one on the way and one cancelled.
		JSONArray orders = new JSONArray();
		// Replaces the order list the server started with, so only these four orders exist during
		// each test.
		server.data.put("orders", orders);
		// Order 1's goods amount is 2 × 59.90 + 25.00 = 144.80; with the 5.00 shipping fee the
		// screens show 149.80.
		orders.put(order("1", "received", 1700000000, goods("1", 2), goods("2", 1)));
		orders.put(order("4", "reviewed", 1700300000, goods("2", 1)));
		orders.put(order("2", "shipped", 1700100000, goods("3", 1)));
		orders.put(order("3", "cancelled", 1700200000, goods("1", 1)));
		// Gives partner "2" an alias and a registration time, which its row in the partner list
		// shows.
		server.find("users", "user_id", "2").put("alias", "小二").put("reg_time", "1690000000");
		TestShop.logIn(server, "1");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void listsInvitedPartnersAndOpensTheirOrders() throws Exception {
		Activity activity = open(PartnerActivity.class, null);
		ListView list = activity.findViewById(R.id.partner_lv);
		// getChildCount counts only laid-out rows, so both invited users must fit on screen.
		assertEquals(2, list.getChildCount());
		View row = row(list, 0);
		assertEquals("13800000002", text(row, R.id.partner_name));
		assertEquals("小二", text(row, R.id.partner_alias));
		assertEquals(time(1690000000), text(row, R.id.partner_date));
		assertEquals("13800000003", text(row(list, 1), R.id.partner_name));

		// Clicking a partner opens PartnerOrdersActivity with that partner's user id as "id".
		list.performItemClick(row, 0, 0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(PartnerOrdersActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("2", next.getStringExtra("id"));

		activity.findViewById(R.id.partner_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void showsOnePartnersCompletedOrders() throws Exception {
		Activity activity = open(PartnerOrdersActivity.class, "2");
		// Only the received and reviewed orders count as completed ("已完成2单"); the shipped and
		// cancelled ones are left out of the rows too.
		assertEquals("已完成2单", text(activity.getWindow().getDecorView(), R.id.partorder_num));
		assertEquals("13800000002", text(activity.getWindow().getDecorView(), R.id.partorder_name));
		ListView list = activity.findViewById(R.id.partorder_lv);
		assertEquals(2, list.getChildCount());
		// 3 items (2 + 1) and 144.80 of goods plus 5.00 shipping.
		assertEquals("购买3件商品，共消费149.80元", text(row(list, 0), R.id.partner_orders_tv));
		assertEquals(time(1700000000), text(row(list, 0), R.id.partner_orders_time));
		assertEquals("购买1件商品，共消费30.00元", text(row(list, 1), R.id.partner_orders_tv));
		activity.findViewById(R.id.partorder_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void partnerRecordGroupsOrdersByPartner() throws Exception {
		Activity activity = open(PartnerRecordActivity.class, null);
		ListView list = activity.findViewById(R.id.record_lv);
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.record_empty).getVisibility());
		assertEquals(2, list.getChildCount());
		View group = row(list, 0);
		assertEquals("13800000002", text(group, R.id.partner_record_alias));
		assertEquals("已完成2单", text(group, R.id.partner_record_num));
		ListView orders = group.findViewById(R.id.partner_record_lv);
		assertEquals(2, orders.getChildCount());
		assertEquals("购买3件商品，共消费149.80元", text(row(orders, 0), R.id.partner_record_tv));
		assertEquals(time(1700000000), text(row(orders, 0), R.id.partner_record_date));
		assertEquals("购买1件商品，共消费30.00元", text(row(orders, 1), R.id.partner_record_tv));
		activity.findViewById(R.id.record_back).performClick();
		assertTrue(activity.isFinishing());

		// User "2" invited nobody, so the list is hidden and the empty view shows.
		TestShop.logIn(server, "2");
		activity = open(PartnerRecordActivity.class, null);
		assertEquals(View.GONE, activity.findViewById(R.id.record_lv).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.record_empty).getVisibility());
	}

	@Test
	public void brokerageFromPartnersPaidOrders() throws Exception {
		Activity activity = open(BrokerageActivity.class, null);
		View root = activity.getWindow().getDecorView();
		// 5% of the goods of the completed (144.80, 25.00) and the shipped (36.00) orders; only the completed ones are available.
		assertEquals("10.29", text(root, R.id.bro_tv2));
		// 220.80 is the three orders' totals with shipping: 149.80 + 30.00 + 41.00.
		assertEquals("220.80", text(root, R.id.bro_tv4));
		// 8.49 is 7.24 + 1.25, the 5% share of the completed orders alone.
		assertEquals("累计佣金¥8.49", text(root, R.id.bro_tv5));
		ListView list = activity.findViewById(R.id.bro_lv);
		// Three rows, since the cancelled order earns nothing; the first row's +7.24 is 5% of
		// 144.80.
		assertEquals(3, list.getChildCount());
		View row = row(list, 0);
		assertEquals("13800000002", text(row, R.id.bro_lv_user));
		assertEquals("+7.24", text(row, R.id.bro_lv_money));
		assertEquals("消费金额¥149.8元", text(row, R.id.bro_lv_price));
		assertEquals(time(1700000000), text(row, R.id.bro_lv_time));
		activity.findViewById(R.id.bro_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void everyScreenReportsANetworkFailure() throws Exception {
		// The server stops before any screen opens; each screen gets "id" "2", and the screen's
		// name is the assertion message so a failure names it.
		server.stop();
		for (Class<? extends Activity> screen : java.util.List.of(PartnerActivity.class, PartnerOrdersActivity.class,
				PartnerRecordActivity.class, BrokerageActivity.class)) {
			ShadowToast.reset();
			Robolectric.buildActivity(screen, new Intent().putExtra("id", "2")).setup();
			TestShop.await(() -> ShadowToast.getTextOfLatestToast() != null);
			assertEquals(screen.getSimpleName(), "网络异常", ShadowToast.getTextOfLatestToast());
		}
	}

	private Activity open(Class<? extends Activity> screen, String id) {
		Intent intent = new Intent();
		if (id != null) {
			intent.putExtra("id", id);
		}
		// The intent carries no component; buildActivity targets the class it is given.
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		TestShop.settle(server);
		return activity;
	}

	/** Row {@code position} of the list as laid out on screen. */
	private static View row(ListView list, int position) {
		// Positions count laid-out children, not adapter positions.
		return list.getChildAt(position);
	}

	private static String time(long seconds) {
		// Adds 28800 seconds before scaling to milliseconds and formats in the default time zone;
		// for example, 1700000000 becomes new Date(1700028800000).
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date((seconds + 28800) * 1000));
	}

	/** An order of user 2 as the Order area keeps it. */
	private JSONObject order(String id, String status, long addTime, JSONObject... goods) throws Exception {
		// goods_amount is the sum of price × number over the items, formatted with Locale.ROOT so
		// the decimal separator is a dot.
		double amount = 0;
		for (JSONObject item : goods) {
			amount += item.getDouble("goods_price") * item.getInt("goods_number");
		}
		return ShopServer.json("order_id", id, "order_sn", "2023" + id, "user_id", "2", "add_time", String.valueOf(addTime),
				"status", status, "goods", new JSONArray(goods), "goods_amount", String.format(java.util.Locale.ROOT, "%.2f", amount),
				"shipping_fee", "5.00", "discount", "0.00", "order_amount", "0.00", "log", new JSONArray());
	}

	private JSONObject goods(String goodsId, int number) throws Exception {
		// Copies the name, thumb and shop_price from the server's goods record; an unknown
		// goods_id makes find return null and getString throw NullPointerException.
		JSONObject goods = server.find("goods", "goods_id", goodsId);
		return ShopServer.json("goods_id", goodsId, "goods_name", goods.getString("goods_name"), "goods_thumb",
				goods.getString("goods_thumb"), "goods_price", goods.getString("shop_price"), "goods_number", String.valueOf(number));
	}
}
