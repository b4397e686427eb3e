/*
 * Robolectric tests of the delivery address screens against a local ShopServer, logged in as user
 * 1, who owns addresses 1 and 2 while address 3 belongs to user 2. Each test opens a screen with
 * its extras, lets TestShop.settle wait out the requests, then drives rows, dialogs and form
 * fields and checks toasts, list counts, the server's address records, sent broadcasts and the
 * activity result. The district picker is never run: pick feeds its result back directly.
 */
package com.xm.cxl.wheat.activity;

import static com.xm.cxl.wheat.TestShop.type;
import static com.xm.cxl.wheat.TestShop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.TestShop;
import com.xm.cxl.wheat.stub.ShopServer;
import com.xm.cxl.wheat.widget.ChangeAddress;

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

/** Delivery addresses (J16): list, choose for checkout, set default, add, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {
	private ShopServer server;

	@Before
	public void setUp() throws Exception {
		server = TestShop.start();
		TestShop.logIn(server, "1");
		// user 1 has the seeded default address 1 and this one; user 2's must never show
		server.data.getJSONArray("addresses")
				.put(ShopServer.json("address_id", "2", "user_id", "1", "consignee", "李四", "mobile", "13900000002",
						"district", "7", "address", "中关村大街2号", "is_default", "0"))
				.put(ShopServer.json("address_id", "3", "user_id", "2", "consignee", "王五", "mobile", "13700000003",
						"district", "6", "address", "工体北路3号", "is_default", "1"));
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Builds the screen from an intent carrying the extras, runs it to resumed, then waits for its
	 * requests so the list or form is filled before the test reads it.
	 */
	private <T extends Activity> T open(Class<T> screen, Bundle extras) {
		T activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
				.putExtras(extras)).setup().get();
		TestShop.settle(server);
		return activity;
	}

	private static Bundle extras(String... keysAndValues) {
		// Turns alternating keys and values into string extras, e.g. ("id", "2") puts id=2; the
		// count must be even.
		Bundle bundle = new Bundle();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
		}
		return bundle;
	}

	/** Row {@code position} of the address list as laid out on screen. */
	private static android.view.View row(Activity activity, int position) {
		// Null when that row is not laid out, e.g. a position past the last address.
		return ((ListView) activity.findViewById(R.id.mgaddr_lv)).getChildAt(position);
	}

	private JSONObject address(String id) {
		// Null once the address is gone from the server data, which the delete checks rely on.
		return server.find("addresses", "address_id", id);
	}

	private void confirm() {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Settles afterwards because the positive button may send a request.
		TestShop.settle(server);
	}

	private static boolean broadcast(String action) {
		// Looks through every broadcast the app has sent, so it shows only that one was sent at
		// some point.
		for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			if (action.equals(intent.getAction())) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void listShowsTheUsersAddressesDefaultFirstAndSetsDefault() throws Exception {
		// Swapping the default makes address 2 the one the list must put first.
		address("1").put("is_default", "0");
		address("2").put("is_default", "1");
		TotalAddressActivity screen = open(TotalAddressActivity.class, new Bundle());
		// User 2's address must not be listed, hence two rows.
		assertEquals(2, ((ListView) screen.findViewById(R.id.mgaddr_lv)).getAdapter().getCount());
		android.view.View first = row(screen, 0), second = row(screen, 1);
		// The first row must be the default address with its default label; the second offers to
		// become default.
		assertEquals("李四 13900000002 中关村大街2号 默认", text(first, R.id.mgaddr_tv1) + " " + text(first, R.id.mgaddr_tv3)
				+ " " + text(first, R.id.mgaddr_tv2) + " " + text(first, R.id.mgaddr_tv6));
		assertEquals("张三 设为默认", text(second, R.id.mgaddr_tv1) + " " + text(second, R.id.mgaddr_tv6));

		// Making address 1 default must clear the flag on address 2 on the server.
		second.findViewById(R.id.mgaddr_checkbox).performClick();
		TestShop.settle(server);
		assertEquals("1", address("1").getString("is_default"));
		assertEquals("0", address("2").getString("is_default"));
		confirm(); // the "设置成功" dialog
		assertTrue(screen.isFinishing());
	}

	@Test
	public void deleteRemovesTheAddressAndReloads() throws Exception {
		// Built through a controller so the test can later destroy the screen and check its
		// receiver is gone.
		ActivityController<TotalAddressActivity> controller = Robolectric.buildActivity(TotalAddressActivity.class).setup();
		TestShop.settle(server);
		TotalAddressActivity screen = controller.get();
		// Row 1 is address 2, since the default address 1 is listed first; ll1 asks for deletion
		// and confirm() accepts.
		row(screen, 1).findViewById(R.id.mgaddr_ll1).performClick();
		confirm();
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertNull(address("2"));
		// The list must be reloaded with one row left.
		assertEquals(1, ((ListView) screen.findViewById(R.id.mgaddr_lv)).getAdapter().getCount());
		controller.pause().stop().destroy();
		// After destroy no receiver for broadcast_address may remain registered.
		assertEquals(0, TestShop.receivers("broadcast_address"));
	}

	@Test
	public void chooseForCheckoutReturnsTheAddress() throws Exception {
		ManageAddressActivity screen = open(ManageAddressActivity.class, new Bundle());
		// Tapping a row's ll2 area starts an activity carrying that address's id, here 1 for the
		// first row.
		row(screen, 0).findViewById(R.id.mgaddr_ll2).performClick();
		assertEquals("1", shadowOf(screen).getNextStartedActivity().getStringExtra("id"));
		screen.findViewById(R.id.mgaddr_new).performClick();
		assertEquals(NewAddressActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		// Setting a default on this screen also finishes it with RESULT_OK and the chosen
		// address's text, phone and id.
		row(screen, 1).findViewById(R.id.mgaddr_checkbox).performClick();
		TestShop.settle(server);
		assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
		assertEquals("1", address("2").getString("is_default"));
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		Intent result = shadowOf(screen).getResultIntent();
		assertEquals("中关村大街2号 13900000002 2", result.getStringExtra("address") + " "
				+ result.getStringExtra("phone") + " " + result.getStringExtra("address_id"));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void manageScreenFailures() throws Exception {
		ManageAddressActivity screen = open(ManageAddressActivity.class, new Bundle());
		android.view.View second = row(screen, 1);
		server.data.getJSONArray("addresses").remove(1); // gone on another device
		// The row still shows address 2, which the server no longer has, so setting it default
		// must fail, deleting it must fail, and the list must end with one row.
		second.findViewById(R.id.mgaddr_checkbox).performClick();
		TestShop.settle(server);
		assertEquals("设置失败", ShadowToast.getTextOfLatestToast());
		second.findViewById(R.id.mgaddr_ll1).performClick();
		confirm();
		assertEquals("删除失败", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ((ListView) screen.findViewById(R.id.mgaddr_lv)).getAdapter().getCount());

		server.find("users", "user_id", "1").put("token", ""); // logged out elsewhere
		// With the token cleared, delete must ask for login and leave address 1 in place.
		row(screen, 0).findViewById(R.id.mgaddr_ll1).performClick();
		confirm();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertTrue(address("1") != null);

		// Going back must send broadcast_settleInfo and finish the screen.
		screen.findViewById(R.id.mgaddr_back).performClick();
		assertTrue(broadcast("broadcast_settleInfo"));
		assertTrue(screen.isFinishing());
	}

	/** Opens the district picker from the form and hands back the region it returns. */
	private static void pick(Activity form, String id, String name) {
		// Clicking choose_address must start ChangeAddress; its reply is then fed back with
		// RESULT_OK and the given id and name, as if a region were picked.
		form.findViewById(R.id.choose_address).performClick();
		Intent picker = shadowOf(form).getNextStartedActivity();
		assertEquals(ChangeAddress.class.getName(), picker.getComponent().getClassName());
		shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtras(extras("id", id, "name", name)));
	}

	@Test
	public void addStoresWhatWasTypedAndTheDistrict() throws Exception {
		// The list screen stays open so the test can see it reload after the add.
		TotalAddressActivity list = open(TotalAddressActivity.class, new Bundle());
		NewAddressActivity screen = open(NewAddressActivity.class, new Bundle());
		type(screen, R.id.newaddr_et2, "赵六");
		type(screen, R.id.newaddr_et3, "13600000006");
		type(screen, R.id.newaddr_et1, "望京街10号");
		screen.findViewById(R.id.newaddr_save).performClick(); // no district yet: nothing happens
		TestShop.settle(server);
		// Still three: address 1 plus the two added in setUp.
		assertEquals(3, server.data.getJSONArray("addresses").length());

		// The picked id is what gets stored as the district; the name only fills the field.
		pick(screen, "6", "三里屯街道");
		assertEquals("三里屯街道", ((TextView) screen.findViewById(R.id.newaddr_et4)).getText().toString());
		screen.findViewById(R.id.newaddr_save).performClick();
		TestShop.settle(server);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		JSONArray all = server.data.getJSONArray("addresses");
		// The new record is the last in the array and must belong to user 1 and not be the
		// default.
		JSONObject added = all.getJSONObject(all.length() - 1);
		assertEquals("1 赵六 13600000006 望京街10号 6 0", added.getString("user_id") + " " + added.getString("consignee") + " "
				+ added.getString("mobile") + " " + added.getString("address") + " " + added.getString("district")
				+ " " + added.getString("is_default"));
		assertTrue(screen.isFinishing());
		assertEquals(3, ((ListView) list.findViewById(R.id.mgaddr_lv)).getAdapter().getCount()); // reloaded
	}

	@Test
	public void addChecksEachFieldAndLogin() throws Exception {
		NewAddressActivity screen = open(NewAddressActivity.class, new Bundle());
		pick(screen, "5", "望京街道");
		// Each step fills one more field; saving must name the first empty one. The district is
		// already picked.
		String[][] steps = {{"", "", "", "请输入您的姓名"}, {"赵六", "", "", "请输入您的手机号码"},
				{"赵六", "13600000006", "", "请输入您的详细地址"}};
		for (String[] step : steps) {
			type(screen, R.id.newaddr_et2, step[0]);
			type(screen, R.id.newaddr_et3, step[1]);
			type(screen, R.id.newaddr_et1, step[2]);
			screen.findViewById(R.id.newaddr_save).performClick();
			TestShop.settle(server);
			assertEquals(step[3], ShadowToast.getTextOfLatestToast());
		}
		// No step may have created an address.
		assertEquals(3, server.data.getJSONArray("addresses").length());

		// With every field filled but the token cleared, saving must ask for login and store
		// nothing.
		server.find("users", "user_id", "1").put("token", "");
		type(screen, R.id.newaddr_et1, "望京街10号");
		screen.findViewById(R.id.newaddr_save).performClick();
		TestShop.settle(server);
		assertEquals("请重新登录后再新建", ShadowToast.getTextOfLatestToast());
		assertEquals(3, server.data.getJSONArray("addresses").length());
	}

	@Test
	public void editLoadsAndStoresWhatWasTypedAndTheDistrict() throws Exception {
		AddressActivity screen = open(AddressActivity.class, extras("id", "2"));
		// The edit form loads address 2 and shows the district's name for its stored id 7.
		assertEquals("李四 13900000002 中关村街道 中关村大街2号", ((TextView) screen.findViewById(R.id.newaddr_et2)).getText()
				+ " " + ((TextView) screen.findViewById(R.id.newaddr_et3)).getText() + " "
				+ ((TextView) screen.findViewById(R.id.newaddr_et4)).getText() + " "
				+ ((TextView) screen.findViewById(R.id.newaddr_et1)).getText());
		type(screen, R.id.newaddr_et2, "李小四");
		// Both the typed name and the picked district 6 must be saved.
		pick(screen, "6", "三里屯街道");
		screen.findViewById(R.id.newaddr_save).performClick();
		TestShop.settle(server);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		assertEquals("李小四 6 中关村大街2号", address("2").getString("consignee") + " " + address("2").getString("district")
				+ " " + address("2").getString("address"));
		// Saving an edit must send broadcast_address.
		assertTrue(broadcast("broadcast_address"));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void editChecksEachFieldAndKeepsTheLoadedDistrict() throws Exception {
		AddressActivity screen = open(AddressActivity.class, extras("id", "2"));
		// Clears one field at a time and restores it afterwards, so each save has exactly one
		// empty field.
		int[] fields = {R.id.newaddr_et2, R.id.newaddr_et3, R.id.newaddr_et1};
		String[] messages = {"请输入姓名", "请输入手机号码", "请输入详细地址"};
		for (int i = 0; i < fields.length; i++) {
			TextView field = (TextView) screen.findViewById(fields[i]);
			String kept = field.getText().toString();
			field.setText("");
			screen.findViewById(R.id.newaddr_save).performClick();
			TestShop.settle(server);
			assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
			field.setText(kept);
		}
		// No failed save may have changed the record.
		assertEquals("李四", address("2").getString("consignee"));
		type(screen, R.id.newaddr_et3, "13900000022");
		screen.findViewById(R.id.newaddr_save).performClick();
		TestShop.settle(server);
		// Without a new pick the loaded district 7 must be kept.
		assertEquals("13900000022 7", address("2").getString("mobile") + " " + address("2").getString("district"));

		server.find("users", "user_id", "1").put("token", "");
		// Reopened with the token cleared; saving filled fields must ask for login and keep the
		// stored phone.
		screen = open(AddressActivity.class, extras("id", "2"));
		type(screen, R.id.newaddr_et2, "李四");
		type(screen, R.id.newaddr_et3, "1");
		type(screen, R.id.newaddr_et1, "1");
		screen.findViewById(R.id.newaddr_save).performClick();
		TestShop.settle(server);
		assertEquals("请重新登录后再新建", ShadowToast.getTextOfLatestToast());
		assertEquals("13900000022", address("2").getString("mobile"));
	}
}
