/*
 * Drives the settlement screen against a ShopServer that is seeded for each test. setUp empties
 * the carts, sets a delivery window with two time slots and logs user 1 in. Each test then adds
 * cart lines with cart() before open() builds the activity, because the screen loads its data when
 * it is set up. through() carries out the start-for-result round trip to the address, coupon and
 * balance screens. Assertions read both the on-screen text and the server's JSON for orders,
 * carts, bonuses and users, with TestShop.settle called after every step that reaches the server.
 */
package com.xm.cxl.wheat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

/** Checkout (J9): settlement with address, delivery time, coupon and balance; submitting the order. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest {
	/**
	 * Started again for each test, so JSON changes made by one test never carry over into another.
	 */
	private ShopServer server;
	/**
	 * Set only by open(), so helpers that read views need open() to have run first.
	 */
	private SettlementActivity activity;

	@Before
	public void setUp() throws Exception {
		server = TestShop.start();
		// An open time of 00:00 and a close time of 24:00 keep ordering open all day, unless a
		// test changes the open time before calling open().
		server.data.put("carts", new JSONArray()).put("delivery", ShopServer.json("open", "00:00", "close", "24:00",
				"slots", new JSONArray().put("09:00-11:00").put("14:00-16:00")));
		// User 1 is the account whose 100.00 balance and coupon the tests spend.
		TestShop.logIn(server, "1");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Each call adds a new cart line with a fresh rec_id, so calling it twice with the same goods
	 * gives two lines rather than a higher count.
	 */
	private void cart(String goodsId, String number) throws Exception {
		server.data.getJSONArray("carts").put(ShopServer.json("rec_id", server.newId(), "user_id", "1",
				"goods_id", goodsId, "goods_number", number));
	}

	private void open() {
		// Builds the screen only after the cart and delivery data are seeded, because the
		// settlement data is fetched during setup.
		activity = Robolectric.buildActivity(SettlementActivity.class).setup().get();
		TestShop.settle(server);
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Clicks a row, checks the screen it opens, lets the user act there and hands its result back. */
	private <T extends Activity> void through(int row, Class<T> screen, int requestCode, String extra, String value, Consumer<T> user) {
		// Clicking the row must start exactly one activity for result, which the next line takes
		// off the shadow's queue.
		activity.findViewById(row).performClick();
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		// Compares class, request code and extra in one string. When extra is null, both sides end
		// in "null", so only the class and the code are really checked.
		assertEquals(screen.getName() + requestCode + value, started.intent.getComponent().getClassName() + started.requestCode
				+ (extra == null ? null : started.intent.getStringExtra(extra)));
		// Builds the child from the very intent that was sent, so the child reads the same extras
		// the settlement screen passed.
		T child = Robolectric.buildActivity(screen, started.intent).setup().get();
		TestShop.settle(server);
		user.accept(child);
		TestShop.settle(server);
		// Hands the child's result code and intent back to the settlement screen, as
		// onActivityResult would on a device.
		shadowOf(activity).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		TestShop.settle(server);
	}

	private void useBalance(String amount) {
		// The balance screen is expected on request code 300 with a "surplus" extra of 100.00,
		// which is user 1's whole balance.
		through(R.id.settle_rl3, SurplusActivity.class, 300, "surplus", "100.00", screen -> {
			((TextView) screen.findViewById(R.id.surplus_et)).setText(amount);
			screen.findViewById(R.id.surplus_ok).performClick();
		});
	}

	@Test
	public void checkoutWithAddressTimeCouponAndBalanceOpensPayment() throws Exception {
		// Adds a second, non-default address for user 1, so the address change step has a row 1 to
		// pick.
		server.data.getJSONArray("addresses").put(ShopServer.json("address_id", "2", "user_id", "1", "consignee", "李四",
				"mobile", "13900000002", "district", "7", "address", "中关村大街2号", "is_default", "0"));
		cart("1", "1");
		cart("2", "2");
		// An open time of 24:00 with a close time of 24:00 puts the current time outside the
		// window, so opening shows the out-of-hours dialog checked below.
		server.data.getJSONObject("delivery").put("open", "24:00");
		open();

		assertEquals("当前不在下单时间（24:00-24:00），订单将在下一配送时段送出",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("中国北京朝阳区望京街道望京西路1号\n\n13800000001", text(R.id.settle_address));
		// Goods 1 once and goods 2 twice total 109.90 over 3 items. There is no discount yet, so
		// both amounts equal the goods price.
		assertEquals("¥\t109.90|3|¥\t0.00|¥\t109.90|109.90", text(R.id.settle_goods_price) + "|" + text(R.id.settle_goods_count)
				+ "|" + text(R.id.settle_discount) + "|" + text(R.id.settle_amount) + "|" + text(R.id.settle_amount1));
		assertEquals("有100.00余额可用", text(R.id.settle_tv3));
		TestShop.await(() -> text(R.id.settle_tv2).equals("有1张优惠券可用")); // asked for from a thread of its own
		assertEquals("有1张优惠券可用", text(R.id.settle_tv2));
		ListView list = (ListView) activity.findViewById(R.id.settle_list);
		// Reads laid-out children, which exist because setup() has measured and laid out the list.
		assertEquals(2, list.getChildCount());
		assertEquals("五常大米 5kg", ((TextView) list.getChildAt(0).findViewById(R.id.settle_list_name)).getText().toString());
		assertEquals("x2", ((TextView) list.getChildAt(1).findViewById(R.id.settle_list_count)).getText().toString());
		ImageView image = (ImageView) list.getChildAt(1).findViewById(R.id.settle_list_img);
		TestShop.await(() -> image.getDrawable() instanceof BitmapDrawable); // loaded on the image loader's own threads
		assertTrue(image.getDrawable() instanceof BitmapDrawable);

		// Ticks the checkbox on the second row of the address list. The address screen is started
		// with request code 400 and no extra is checked.
		through(R.id.settle_changeaddress, ManageAddressActivity.class, 400, null, null,
				screen -> ((ListView) screen.findViewById(R.id.mgaddr_lv)).getChildAt(1).findViewById(R.id.mgaddr_checkbox).performClick());
		assertEquals("中关村大街2号\n13900000002", text(R.id.settle_address));

		activity.findViewById(R.id.settle_rl1).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		android.view.View wheel = dialog.findViewById(R.id.wv_changetime);
		// Clearing the flag first means the next assertion only sees a redraw caused by the
		// settle, not by the dialog opening.
		shadowOf(wheel).clearWasInvalidated();
		TestShop.settle(server);
		assertTrue(shadowOf(wheel).wasInvalidated()); // redrawn once the delivery times have come
		// One wheel row is 40dp, converted to pixels here with the screen density, so the drag
		// below moves the selection by exactly one row.
		float item = 40 * activity.getResources().getDisplayMetrics().density;
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 200, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 200 - item, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 200 - item, 0));
		// Confirming takes the selected slot and closes the dialog.
		dialog.findViewById(R.id.btn_changetime_sure).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("09:00-11:00", text(R.id.settle_tv1));

		// The coupon screen receives the undiscounted 109.90. Picking its row 0 applies a 10.00
		// coupon: 109.90 − 10.00 = 99.90.
		through(R.id.settle_rl2, BonusActivity.class, 200, "goods_price", "109.90", screen -> {
			ListView coupons = (ListView) screen.findViewById(R.id.bonus_lv);
			coupons.performItemClick(coupons.getChildAt(0), 0, 0);
		});
		assertEquals("已使用一张优惠券|¥\t10.00|99.90", text(R.id.settle_tv2) + "|" + text(R.id.settle_discount) + "|" + text(R.id.settle_amount1));

		// Using 50 of the balance leaves 99.90 − 50.00 = 49.90 to pay.
		useBalance("50");
		assertEquals("已使用50.00余额|¥\t49.90|49.90", text(R.id.settle_tv3) + "|" + text(R.id.settle_amount) + "|" + text(R.id.settle_amount1));

		activity.findViewById(R.id.settle_commit).performClick();
		TestShop.settle(server);
		// Orders are appended, so the last entry is the one just submitted.
		JSONObject order = server.data.getJSONArray("orders").getJSONObject(server.data.getJSONArray("orders").length() - 1);
		assertEquals("中国北京海淀区中关村街道中关村大街2号|09:00-11:00|10.00|50.00|49.90|unpaid|2", order.getString("address") + "|" + order.getString("best_time")
				+ "|" + order.getString("discount") + "|" + order.getString("surplus") + "|" + order.getString("order_amount")
				+ "|" + order.getString("status") + "|" + order.getJSONArray("goods").length());
		// Submitting clears user 1's cart, marks coupon 1 as used and takes the balance from
		// 100.00 down to 50.00.
		assertEquals(0, server.data.getJSONArray("carts").length());
		assertEquals("1", server.find("bonuses", "bonus_id", "1").getString("used"));
		assertEquals("50.00", server.find("users", "user_id", "1").getString("user_money"));
		// A non-zero amount still to pay leads to the payment screen, which receives the order
		// number and the 49.90.
		Intent pay = shadowOf(activity).getNextStartedActivity();
		assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(order.getString("order_sn"), pay.getStringExtra("order_sn"));
		assertEquals("49.90", pay.getStringExtra("amount"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void orderCoveredByBalanceReloadsCartAndCloses() throws Exception {
		// One unit of goods 2 costs 25.00, so a balance of 25 covers the whole order.
		cart("2", "1");
		// The one-element array lets the anonymous receiver set a flag that the test can read
		// afterwards.
		boolean[] reloaded = {false};
		LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				reloaded[0] = true;
			}
		}, new IntentFilter("broadcast_shopInfo"));
		open();

		useBalance("25");
		// 25.00 − 25.00 leaves 0.00 to pay.
		assertEquals("0.00", text(R.id.settle_amount1));
		activity.findViewById(R.id.settle_commit).performClick();
		TestShop.settle(server);

		JSONObject order = server.data.getJSONArray("orders").getJSONObject(server.data.getJSONArray("orders").length() - 1);
		// With nothing left to pay, the order skips the unpaid state. Because no time was chosen,
		// it keeps the default delivery time.
		assertEquals("0.00|unshipped|尽快送达", order.getString("order_amount") + "|" + order.getString("status") + "|" + order.getString("best_time"));
		// 100.00 − 25.00 = 75.00 left on user 1's account.
		assertEquals("75.00", server.find("users", "user_id", "1").getString("user_money"));
		assertTrue(reloaded[0]);
		// the last screen opened is still the balance one: no payment screen
		assertEquals(SurplusActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void refusedOrderShowsTheServersMessage() throws Exception {
		cart("3", "1");
		open();
		// Addresses are removed only after the screen has loaded one, so the screen submits
		// normally and the server refuses the order.
		server.data.put("addresses", new JSONArray());
		// The snapshot goes through String.valueOf, so a missing "orders" key compares as "null"
		// and still works.
		String orders = String.valueOf(server.data.opt("orders"));
		activity.findViewById(R.id.settle_commit).performClick();
		TestShop.settle(server);

		// The server's refusal message is shown as a toast, and the order list, the cart and the
		// open screen all stay as they were.
		assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
		assertEquals(orders, String.valueOf(server.data.opt("orders")));
		assertEquals(1, server.data.getJSONArray("carts").length());
		assertFalse(activity.isFinishing());
	}
}
