/*
 * Tests the account money screens against a ShopServer where user 1 is logged in with a balance of
 * 100.00: the balance history, withdrawal, using the balance at checkout, and listing or choosing
 * coupons. open() builds an activity from an intent and settles the server, and click() does the
 * same after each tap, so every assertion sees what the server has already answered. Results are
 * checked on screen, in the activity's result and in the server JSON. MoneyRoutes.totals is used
 * to read the checkout totals as the server would work them out.
 */
package com.xm.cxl.wheat.activity;

import static com.xm.cxl.wheat.TestShop.type;
import static com.xm.cxl.wheat.TestShop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.TestShop;
import com.xm.cxl.wheat.stub.MoneyRoutes;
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

/** J22, J23: balance and its history, withdrawal, using balance at checkout, my coupons, choosing a coupon. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {
	private ShopServer server;
	/**
	 * Kept from setUp so tests can read user_money from it after the screens have called the
	 * server.
	 */
	private JSONObject user;

	@Before
	public void setUp() throws Exception {
		server = TestShop.start();
		user = server.find("users", "user_id", "1");
		TestShop.logIn(server, "1");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private <T extends Activity> T open(Class<T> type, Intent intent) {
		// Each screen gets its extras from the given intent; an empty Intent means it needs no
		// extras.
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		TestShop.settle(server);
		return activity;
	}

	private static View row(ListView list, int position) {
		// Builds the row through the adapter, so rows can be read without the list being laid out.
		return list.getAdapter().getView(position, null, list);
	}

	private void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Settles after every tap, because each submit here reaches the server.
		TestShop.settle(server);
	}

	@Test
	public void balanceShowsTotalAndHistoryNewestFirst() {
		BalanceActivity activity = open(BalanceActivity.class, new Intent());
		// The total is read from the decor view through TestShop.text.
		assertEquals("100.00", text(activity.getWindow().getDecorView(), R.id.balance_tv2));
		ListView list = activity.findViewById(R.id.balance_lv);
		// Two history entries are expected, newest first.
		assertEquals(2, list.getAdapter().getCount());
		View first = row(list, 0), second = row(list, 1);
		assertEquals("订单消费", text(first, R.id.balance_lv_user));
		assertEquals("+20.00", text(first, R.id.balance_lv_money));
		assertEquals("2025-12-07 17:33", text(first, R.id.balance_lv_time));
		assertEquals("100.00", text(first, R.id.balance_lv_price));
		assertEquals("充值", text(second, R.id.balance_lv_user));
		assertEquals("120.00", text(second, R.id.balance_lv_price));
	}

	@Test
	public void withdrawalTakesTheAmountFromTheBalance() throws Exception {
		DepositActivity activity = open(DepositActivity.class, new Intent());
		// The hint offers the whole 100.00 balance as the largest amount that can be withdrawn.
		assertEquals("本次最多转出100.00", ((EditText) activity.findViewById(R.id.deposit_et2)).getHint().toString());
		type(activity, R.id.deposit_et1, "pay@example.com");
		type(activity, R.id.deposit_et2, "30");
		click(activity, R.id.deposit_commit);
		assertEquals("提现申请已提交，转出30.00元", ShadowToast.getTextOfLatestToast());
		// 100.00 − 30.00 leaves 70.00, and the log gains a −30.00 entry.
		assertEquals("70.00", user.getString("user_money"));
		JSONArray log = server.data.getJSONArray("account_log");
		assertEquals("-30.00", log.getJSONObject(log.length() - 1).getString("user_money"));
		// A successful withdrawal keeps the screen open.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void withdrawalNeedsAccountAndAmountWithinTheBalance() throws Exception {
		DepositActivity activity = open(DepositActivity.class, new Intent());
		// The checks run in order: account first, then an empty amount, then an amount above the
		// balance. Each failure stops the request before any money moves.
		type(activity, R.id.deposit_et2, "30");
		click(activity, R.id.deposit_commit);
		assertEquals("请输入您的支付宝账号", ShadowToast.getTextOfLatestToast());
		type(activity, R.id.deposit_et1, "pay@example.com");
		type(activity, R.id.deposit_et2, "");
		click(activity, R.id.deposit_commit);
		assertEquals("请输入转出金额", ShadowToast.getTextOfLatestToast());
		type(activity, R.id.deposit_et2, "500");
		click(activity, R.id.deposit_commit);
		assertEquals("您的余额不足", ShadowToast.getTextOfLatestToast());
		assertEquals("100.00", user.getString("user_money"));
	}

	@Test
	public void usingBalanceReturnsItAndChangesTheTotals() throws Exception {
		// Two units of goods 1 at 59.90 make a goods total of 119.80 for the totals checked below.
		server.data.put("carts", new JSONArray().put(ShopServer.json("rec_id", "1", "user_id", "1", "goods_id", "1", "goods_number", "2")));
		SurplusActivity activity = open(SurplusActivity.class, new Intent().putExtra("surplus", "100.00"));
		assertEquals("100.00", text(activity.getWindow().getDecorView(), R.id.surplus_tv1));
		type(activity, R.id.surplus_et, "30");
		click(activity, R.id.surplus_ok);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		// The result carries the amount exactly as typed, "30", not formatted to two places.
		assertEquals("30", shadowOf(activity).getResultIntent().getStringExtra("balance"));
		assertTrue(activity.isFinishing());
		// The server now counts 30.00 of balance, leaving 119.80 − 30.00 = 89.80 to pay.
		JSONObject totals = MoneyRoutes.totals(server, user);
		assertEquals("30.00", totals.getString("surplus_formated"));
		assertEquals("89.80", totals.getString("amount_formated"));
	}

	@Test
	public void usingBalanceNeedsAnAmountWithinTheBalance() throws Exception {
		SurplusActivity activity = open(SurplusActivity.class, new Intent().putExtra("surplus", "100.00"));
		click(activity, R.id.surplus_ok);
		assertEquals("请输入使用的余额", ShadowToast.getTextOfLatestToast());
		type(activity, R.id.surplus_et, "500");
		click(activity, R.id.surplus_ok);
		assertEquals("您的余额不足", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// A refused amount leaves the server's balance use at 0.00.
		assertEquals("0.00", MoneyRoutes.totals(server, user).getString("surplus_formated"));
	}

	@Test
	public void myCouponsListsTheUnusedUnexpiredOnes() {
		CouponActivity activity = open(CouponActivity.class, new Intent());
		ListView list = activity.findViewById(R.id.coupon_lv);
		// Only coupons that are unused and not yet expired are listed, and two are expected.
		assertEquals(2, list.getAdapter().getCount());
		View first = row(list, 0);
		assertEquals("满50减10", text(first, R.id.coupon_name));
		assertEquals("10.00", text(first, R.id.coupon_money));
		assertEquals("单笔订单满50.00元可使用", text(first, R.id.coupon_min_goods_amount));
		assertEquals("请在2100-01-01之前使用", text(first, R.id.coupon_enddate));
		assertEquals("满200减30", text(row(list, 1), R.id.coupon_name));
	}

	@Test
	public void choosingACouponListsOnlyUsableOnesAndReturnsItsId() {
		// At a goods price of 119.80 only the coupon with a 50.00 minimum is offered; the other
		// coupon is left out.
		BonusActivity activity = open(BonusActivity.class, new Intent().putExtra("goods_price", "119.80"));
		ListView list = activity.findViewById(R.id.bonus_lv);
		assertEquals(1, list.getAdapter().getCount());
		View first = row(list, 0);
		assertEquals("满50减10", text(first, R.id.coupon_name));
		list.performItemClick(first, 0, 0);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		// Picking a row returns that coupon's id with RESULT_OK and closes the screen.
		assertEquals("1", shadowOf(activity).getResultIntent().getStringExtra("id"));
		assertTrue(activity.isFinishing());
	}
}
