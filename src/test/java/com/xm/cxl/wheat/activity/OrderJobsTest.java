/*
 * Drives the order screens against a local shop server under Robolectric. Each test starts the
 * server and logs in as user "1", opens a screen with the extras its callers put, and lets the
 * server's replies arrive. It then checks rows, toasts, started intents and the order records the
 * server holds. Several tests change an order's status on the server between opening a screen and
 * acting on it, to reach the replies the server refuses.
 */
package com.xm.cxl.wheat.activity;

import static com.xm.cxl.wheat.TestShop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.trace.LBSTraceClient;
import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.TestShop;
import com.xm.cxl.wheat.stub.OrderRoutes;
import com.xm.cxl.wheat.stub.ShopServer;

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

import java.util.ArrayList;
import java.util.List;

/** The order jobs through their screens: lists, details and actions, refunds, review, map, pay. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
	/**
	 * A new server for each test: started in start() and stopped in stop(), so order changes made
	 * by one test never reach the next.
	 */
	private ShopServer server;

	@Before
	public void start() throws Exception {
		server = TestShop.start();
		// Every test begins logged in as user "1"; tests that need another user call logIn again
		// before opening their screen.
		TestShop.logIn(server, "1");
	}

	@After
	public void stop() {
		server.stop();
	}

	/** Starts the screen with the extras its callers put (name, value, ...) and lets its replies arrive. */
	private <T extends Activity> T open(Class<T> screen, String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		// Extras are read in name/value pairs, so an odd count throws
		// ArrayIndexOutOfBoundsException on the last name; with no extras the intent carries only
		// its component.
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		// setup() takes the screen through create, start and resume, so any request it sends on
		// creation is already out; settle then waits for the reply before the caller reads the
		// views.
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		TestShop.settle(server);
		return activity;
	}

	/** The rows the list's adapter shows. */
	private static List<View> rows(Activity activity, int list) {
		ListView view = (ListView) activity.findViewById(list);
		List<View> rows = new ArrayList<View>();
		// Each row is built by the adapter with a null convertView, so these are new views rather
		// than the ones on screen; they still carry the adapter's click listeners, which the tests
		// click.
		for (int i = 0; i < view.getAdapter().getCount(); i++) {
			rows.add(view.getAdapter().getView(i, null, view));
		}
		return rows;
	}

	/** Clicks the view, lets the reply arrive and returns the latest toast. */
	private String click(View view) {
		// Without the reset, a toast from an earlier step would be returned; getTextOfLatestToast
		// gives null when the click shows none.
		ShadowToast.reset();
		view.performClick();
		TestShop.settle(server);
		return ShadowToast.getTextOfLatestToast();
	}

	private static Intent next(Activity activity) {
		// getNextStartedActivity removes the intent it returns, so consecutive calls see the
		// started screens in order, and null once none is left.
		return shadowOf(activity).getNextStartedActivity();
	}

	private String status(String orderId) throws Exception {
		JSONObject order = server.find("orders", "order_id", orderId);
		// Null once the order is gone from the server, which is how the delete test checks
		// removal.
		return order == null ? null : order.getString("status");
	}

	@Test
	public void myOrdersShowEachOrderWithTheButtonOfItsState() throws Exception {
		MyOrdersActivity activity = open(MyOrdersActivity.class);
		List<View> rows = rows(activity, R.id.myorders_lv);
		List<String> buttons = new ArrayList<String>();
		for (View row : rows) {
			buttons.add(text(row, R.id.orders_status));
		}
		// Rows run from order 6 down to order 1, one button text per state; the refunding row's
		// button is not clickable.
		assertEquals("[退货中, 已取消, 去评价, 物流跟踪, 配货中, 立即付款]", buttons.toString());
		assertEquals("订单编号：\t2026120100001", text(rows.get(5), R.id.orders_sn));
		assertEquals("￥\t64.90", text(rows.get(5), R.id.orders_price));
		assertFalse(rows.get(0).findViewById(R.id.orders_status).isClickable());

		// The unpaid row opens PayActivity with its sn and amount as strings; the shipped row
		// opens the map with the courier as "staffe"; the received row opens the review with
		// "order_id"; the details link sends "orders_id".
		rows.get(5).findViewById(R.id.orders_status).performClick();
		Intent pay = next(activity);
		assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("2026120100001", pay.getStringExtra("order_sn"));
		assertEquals("64.90", pay.getStringExtra("amount"));
		rows.get(3).findViewById(R.id.orders_status).performClick();
		assertEquals("courier_3", next(activity).getStringExtra("staffe"));
		rows.get(2).findViewById(R.id.orders_status).performClick();
		Intent review = next(activity);
		assertEquals(PingJiaActivity.class.getName(), review.getComponent().getClassName());
		assertEquals("4", review.getStringExtra("order_id"));
		rows.get(1).findViewById(R.id.orders_details).performClick();
		Intent details = next(activity);
		assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("5", details.getStringExtra("orders_id"));
	}

	@Test
	public void confirmingReceiptFromMyOrdersReloadsTheList() throws Exception {
		// With order 3 delivered, its button reads "确认收货" and asks in a dialog before sending.
		OrderRoutes.deliver(server, "3");
		MyOrdersActivity activity = open(MyOrdersActivity.class);
		View row = rows(activity, R.id.myorders_lv).get(3);
		assertEquals("确认收货", text(row, R.id.orders_status));
		row.findViewById(R.id.orders_status).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals("received", status("3"));
		// rows() is called again because the list reloads after the reply, and the old row views
		// keep the old text.
		assertEquals("去评价", text(rows(activity, R.id.myorders_lv).get(3), R.id.orders_status));

		// Refused by the server (the order is no longer out for delivery): "失败".
		OrderRoutes.ship(server, "2", "courier_2");
		OrderRoutes.deliver(server, "2");
		activity = open(MyOrdersActivity.class);
		rows(activity, R.id.myorders_lv).get(4).findViewById(R.id.orders_status).performClick();
		// The status changes after the dialog opened but before the positive button is pressed, so
		// the request reaches a server that no longer accepts it and the toast reads "失败".
		server.find("orders", "order_id", "2").put("status", "refunding");
		assertEquals("失败", click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)));
	}

	@Test
	public void myOrdersShowTheEmptyViewOrTheNetworkError() throws Exception {
		// User "2" has no orders, so the list is hidden and the empty view shows.
		TestShop.logIn(server, "2");
		MyOrdersActivity activity = open(MyOrdersActivity.class);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.myorders_empty).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.myorders_lv).getVisibility());

		server.stop();
		ShadowToast.reset();
		// Built without open(), since there is no server to settle against; await polls until the
		// failed request's toast appears.
		Robolectric.buildActivity(MyOrdersActivity.class).setup();
		TestShop.await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void listsByStatusShowTheirOrdersAndButtons() throws Exception {
		NOPayActivity unpaid = open(NOPayActivity.class);
		List<View> rows = rows(unpaid, R.id.nopay_lv);
		assertEquals(1, rows.size());
		assertEquals("立即付款", text(rows.get(0), R.id.nopay_status));
		rows.get(0).findViewById(R.id.nopay_status).performClick();
		assertEquals("64.90", next(unpaid).getStringExtra("amount"));

		View unshipped = rows(open(NOShipmentsActivity.class), R.id.noship_lv).get(0);
		assertEquals("订单编号：\t2026120100002", text(unshipped, R.id.noship_sn));
		assertEquals("配货中", text(unshipped, R.id.noship_tv));

		NOTakegoodsActivity shipped = open(NOTakegoodsActivity.class);
		rows = rows(shipped, R.id.notkgoods_lv);
		assertEquals("配送中", text(rows.get(0), R.id.notkgoods_tv));
		rows.get(0).findViewById(R.id.notkgoods_status).performClick();
		assertEquals("courier_3", next(shipped).getStringExtra("staffe"));
		rows.get(0).findViewById(R.id.notkgoods_details).performClick();
		assertEquals("3", next(shipped).getStringExtra("orders_id"));

		NOEvaluateActivity received = open(NOEvaluateActivity.class);
		rows = rows(received, R.id.noevaluate_lv);
		assertEquals("已收货", text(rows.get(0), R.id.noevaluate_tv));
		rows.get(0).findViewById(R.id.noevaluate_status).performClick();
		assertEquals("4", next(received).getStringExtra("order_id"));

		// Paid in the back office: the unpaid list is empty.
		OrderRoutes.markPaid(server, "1");
		unpaid = open(NOPayActivity.class);
		assertEquals(View.VISIBLE, unpaid.findViewById(R.id.empty_nopay).getVisibility());

		// An expired login gets an error object, which the list cannot read: nothing is shown.
		server.find("users", "user_id", "1").put("token", "");
		NOEvaluateActivity expired = open(NOEvaluateActivity.class);
		assertEquals(0, rows(expired, R.id.noevaluate_lv).size());
		assertEquals(View.GONE, expired.findViewById(R.id.noevaluate_empty).getVisibility());
	}

	@Test
	public void orderDetailsShowStatusAndDetailAndCancelThenDelete() throws Exception {
		OrderDetailsActivity activity = open(OrderDetailsActivity.class, "orders_id", "1");
		assertEquals("提交订单", text(rows(activity, R.id.ddzt_lv).get(0), R.id.ddzt_tv1));
		assertEquals("2026120100001", text(activity.findViewById(android.R.id.content), R.id.ddxq_tv6));
		assertEquals("¥\t64.90", text(activity.findViewById(android.R.id.content), R.id.ddxq_tv4));
		assertEquals("张三", text(activity.findViewById(android.R.id.content), R.id.ddxq_tv9));
		View goods = rows(activity, R.id.ddxq_lv).get(0);
		assertEquals("五常大米 5kg", text(goods, R.id.ddxq_goods_name));
		assertEquals("x1", text(goods, R.id.ddxq_goods_count));
		// Switching to the detail tab moves the underline: the detail line becomes visible and the
		// status line INVISIBLE, so it keeps its space in the layout.
		activity.findViewById(R.id.order_ddxq).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.order_xq_line).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.order_zt_line).getVisibility());

		TextView button = (TextView) activity.findViewById(R.id.ddzt_status);
		assertEquals("取消订单", button.getText().toString());
		// Cancelling toasts, finishes the screen and sets status "cancelled"; reopening then shows
		// the cancelled state, and the detail tab's button becomes "删除订单".
		assertEquals("订单已取消", click(button));
		assertTrue(activity.isFinishing());
		assertEquals("cancelled", status("1"));

		activity = open(OrderDetailsActivity.class, "orders_id", "1");
		assertEquals("订单已取消", text(rows(activity, R.id.ddzt_lv).get(0), R.id.ddzt_tv1));
		button = (TextView) activity.findViewById(R.id.ddxq_status);
		assertEquals("删除订单", button.getText().toString());
		assertEquals("订单已删除", click(button));
		assertNull(status("1"));
	}

	@Test
	public void receiptReviewAndRefundRequestFromTheOrderScreens() throws Exception {
		OrderRoutes.deliver(server, "3");
		OrderDetailsActivity details = open(OrderDetailsActivity.class, "orders_id", "3");
		assertEquals("已送达", text(rows(details, R.id.ddzt_lv).get(0), R.id.ddzt_tv1));
		// Confirming receipt from the details screen sets "received"; on reopening, the detail
		// tab's button is GONE.
		assertEquals("已确认收货", click(details.findViewById(R.id.ddzt_status)));
		assertEquals("received", status("3"));

		details = open(OrderDetailsActivity.class, "orders_id", "3");
		assertEquals(View.GONE, details.findViewById(R.id.ddxq_status).getVisibility());

		// The user leaves before the reply comes: the order is received and the closed screen is left alone.
		OrderRoutes.ship(server, "2", "courier_2");
		OrderRoutes.deliver(server, "2");
		// Built by hand to keep the controller, so the screen can be paused, stopped and destroyed
		// between the click and the reply; the server still records receipt, and the late reply
		// must not fail on the destroyed screen.
		ActivityController<OrderDetailsActivity> leaving = Robolectric.buildActivity(OrderDetailsActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orders_id", "2")).setup();
		TestShop.settle(server);
		leaving.get().findViewById(R.id.ddzt_status).performClick();
		leaving.pause().stop().destroy();
		TestShop.settle(server);
		assertEquals("received", status("2"));

		PingJiaActivity review = open(PingJiaActivity.class, "order_id", "3");
		// Empty text is refused with a prompt.
		assertEquals("请填写您的评价", click(review.findViewById(R.id.pingjia_btn)));
		((TextView) review.findViewById(R.id.pingjia_et)).setText("米很新鲜");
		assertEquals("评价成功", click(review.findViewById(R.id.pingjia_btn)));
		assertTrue(review.isFinishing());
		assertEquals("reviewed", status("3"));
		assertEquals("米很新鲜", server.find("orders", "order_id", "3").getString("review"));

		review = open(PingJiaActivity.class, "order_id", "3");
		((TextView) review.findViewById(R.id.pingjia_et)).setText("再评一次");
		// A reviewed order cannot be reviewed again: the server refuses, the toast says so and the
		// screen stays open.
		assertEquals("该订单不能评价", click(review.findViewById(R.id.pingjia_btn)));
		assertFalse(review.isFinishing());

		details = open(OrderDetailsActivity.class, "orders_id", "3");
		TextView refund = (TextView) details.findViewById(R.id.ddxq_status);
		assertEquals("退款申请", refund.getText().toString());
		// A reviewed order shows "退款申请" on the detail tab, and the request moves it to
		// "refunding".
		assertEquals("退款申请已提交", click(refund));
		assertEquals("refunding", status("3"));

		// The order moved on meanwhile: the server refuses and the screen stays.
		server.find("orders", "order_id", "4").put("status", "reviewed");
		details = open(OrderDetailsActivity.class, "orders_id", "4");
		server.find("orders", "order_id", "4").put("status", "refunding");
		assertEquals("该订单不能申请退款", click(details.findViewById(R.id.ddzt_status)));
		assertFalse(details.isFinishing());

		// The network is down: the review screen says so and takes its spinner down.
		review = open(PingJiaActivity.class, "order_id", "4");
		((TextView) review.findViewById(R.id.pingjia_et)).setText("好");
		// The server stops after the text is typed, so only the submit fails; progressDialog is
		// read directly because the test shares the activity's package.
		server.stop();
		ShadowToast.reset();
		review.findViewById(R.id.pingjia_btn).performClick();
		TestShop.await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
		assertFalse(review.progressDialog.isShowing());
	}

	@Test
	public void refundListShowsRefundingOrders() throws Exception {
		RefundActivity activity = open(RefundActivity.class);
		List<View> rows = rows(activity, R.id.refund_lv);
		// Only order 6 is refunding for user "1"; its details link sends "orders_id" "6", and user
		// "2" gets the empty view.
		assertEquals(1, rows.size());
		assertEquals("订单编号：\t2026120100006", text(rows.get(0), R.id.refund_sn));
		assertEquals("退款中", text(rows.get(0), R.id.refund_status));
		rows.get(0).findViewById(R.id.refund_details).performClick();
		assertEquals("6", next(activity).getStringExtra("orders_id"));

		TestShop.logIn(server, "2");
		activity = open(RefundActivity.class);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.refund_empty).getVisibility());
	}

	@Test
	public void mapShowsTheCouriersReportedPosition() throws Exception {
		// The courier's position is reported before the map opens; the screen looks it up by the
		// "staffe" extra and draws asynchronously, hence the await on the static map's overlays.
		LBSTraceClient.reportPosition("courier_3", 39.915, 116.404);
		open(MapActivity.class, "staffe", "courier_3");
		TestShop.await(() -> !MapActivity.baiduMap.getOverlays().isEmpty());
		List<Overlay> overlays = MapActivity.baiduMap.getOverlays();
		// The marker is the last overlay added; its icon bitmap must be loaded, and the map must
		// be centred on the same latitude.
		Marker marker = (Marker) overlays.get(overlays.size() - 1);
		assertEquals(39.915, marker.getPosition().latitude, 1e-9);
		assertEquals(116.404, marker.getPosition().longitude, 1e-9);
		assertNotNull(marker.getIcon().getBitmap());
		assertEquals(39.915, MapActivity.baiduMap.getMapStatus().target.latitude, 1e-9);

		// The same courier moves and the map is opened again: the route through both points, the marker on the new one.
		LBSTraceClient.reportPosition("courier_3", 39.918, 116.407);
		// With two points reported for courier_3, the first overlay is a Polyline through them and
		// the marker sits on the newer point.
		open(MapActivity.class, "staffe", "courier_3");
		TestShop.await(() -> !MapActivity.baiduMap.getOverlays().isEmpty());
		overlays = MapActivity.baiduMap.getOverlays();
		assertTrue(overlays.get(0) instanceof Polyline);
		assertEquals(39.918, ((Marker) overlays.get(overlays.size() - 1)).getPosition().latitude, 1e-9);

		// Another courier's map draws no track through the first one's point.
		LBSTraceClient.reportPosition("courier_4", 39.9, 116.3);
		open(MapActivity.class, "staffe", "courier_4");
		TestShop.await(() -> !MapActivity.baiduMap.getOverlays().isEmpty());
		// courier_4 has a single point, so the map holds only its marker and no line.
		assertEquals(1, MapActivity.baiduMap.getOverlays().size());

		// The trace service reports a failure on its own thread: the thread goes on and the user is told.
		ShadowToast.reset();
		// The failure callback runs off the main thread; join with a 3000 ms limit plus the
		// isAlive check proves it returns rather than blocking, and the toast, which joins a fixed
		// prefix to the message, arrives later.
		Thread service = new Thread(() -> MapActivity.entityListener.onRequestFailedCallback("超时"));
		service.start();
		service.join(3000);
		assertFalse(service.isAlive());
		TestShop.await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("entity请求失败回调接口消息超时", ShadowToast.getTextOfLatestToast());

		// A device without a fix reports (0,0): no track point.
		LBSTraceClient.reportPosition("courier_9", 0, 0);
		ShadowToast.reset();
		open(MapActivity.class, "staffe", "courier_9");
		TestShop.await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("当前查询无轨迹点", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payFailsUnlessTheBillingStandInPays() throws Exception {
		PayActivity activity = open(PayActivity.class, "order_sn", "2026120100001", "amount", "64.90");
		assertEquals("订单编号：\t2026120100001", text(activity.findViewById(android.R.id.content), R.id.pay_sn));
		// Records the actions of local broadcasts matching "broadcast_shopInfo", so the test can
		// check that a successful payment sends exactly one.
		final List<String> broadcasts = new ArrayList<String>();
		LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				broadcasts.add(intent.getAction());
			}
		}, new IntentFilter("broadcast_shopInfo"));

		ShadowToast.reset();
		// Before payNext the payment fails: toast "支付失败", the screen stays open and no broadcast
		// is sent.
		activity.findViewById(R.id.pay_btn).performClick();
		TestShop.await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		// payNext makes the next pay attempt succeed, so this click toasts success, finishes the
		// screen and sends the broadcast once.
		PayTask.payNext();
		ShadowToast.reset();
		activity.findViewById(R.id.pay_btn).performClick();
		TestShop.await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
		assertEquals("[broadcast_shopInfo]", broadcasts.toString());

		activity = open(PayActivity.class, "order_sn", "2026120100001", "amount", "64.90");
		// Back asks for confirmation in a dialog, and the positive button finishes the screen.
		activity.findViewById(R.id.pay_back).performClick();
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		assertTrue(activity.isFinishing());
	}
}
