/*
 * Robolectric tests that drive the login, register, forgotten-password and change-password screens
 * against a local ShopServer. Each step types into fields, clicks and checks the resulting toast;
 * outcomes are then read from the server's users and SMS codes, the "user" preferences and the
 * next activity started. Rejected input must leave the server's data unchanged.
 */
package com.xm.cxl.wheat.activity;

import static com.xm.cxl.wheat.TestShop.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.TestShop;
import com.xm.cxl.wheat.stub.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in, register, forgotten password and change password, each through its screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
	private ShopServer server;

	@Before
	public void start() throws Exception {
		// A new server for each test; TestShop.start also points the HTTP proxy properties at it,
		// so the app's requests reach it.
		server = TestShop.start();
	}

	@After
	public void stop() {
		server.stop();
	}

	static SharedPreferences prefs() {
		// Mode 0 is MODE_PRIVATE, the same "user" file TestShop.logIn writes.
		return RuntimeEnvironment.getApplication().getSharedPreferences("user", 0);
	}

	/** Clicks the view and returns the toast it leads to (after the reply, where one is sent). */
	static String click(Activity activity, int id) {
		// Clearing earlier toasts makes the wait below end only on a toast caused by this click.
		ShadowToast.reset();
		activity.findViewById(id).performClick();
		// await gives up after 15 s, so a click that shows no toast returns null and the caller's
		// assertEquals reports it.
		TestShop.await(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	static String next(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Null when nothing was started; otherwise the class name relative to the app package,
		// e.g. ".activity.LoginActivity".
		return intent == null ? null : intent.getComponent().getShortClassName();
	}

	private String password(String phone) throws Exception {
		return server.find("users", "user_name", phone).getString("password");
	}

	/** Asks for an SMS code on the screen and returns the code the server sent. */
	private String sendCode(Activity activity, String phone) throws Exception {
		// First checks the empty-phone message, then asks for a real code.
		type(activity, R.id.edit_uid, "");
		assertEquals("请输入手机号", click(activity, R.id.btn_yz));
		type(activity, R.id.edit_uid, phone);
		TextView button = activity.findViewById(R.id.btn_yz);
		button.performClick();
		// Waits until the server has stored a code for this phone and the button shows its
		// countdown, so the code read next exists.
		TestShop.await(() -> server.data.has("sms_codes") && server.data.optJSONObject("sms_codes").has(phone) && button.getText().toString().endsWith("秒后重新获取"));
		return server.data.getJSONObject("sms_codes").getString(phone);
	}

	@Test
	public void logInStoresTheUserAndChecksInput() throws Exception {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Empty phone is reported first, then empty password.
		assertEquals("请输入手机号", click(activity, R.id.btn_login));
		type(activity, R.id.edit_uid, "13800000001");
		assertEquals("请输入密码", click(activity, R.id.btn_login));
		type(activity, R.id.edit_psw, "bad");
		// A wrong password must leave the screen open.
		assertEquals("用户名或密码错误", click(activity, R.id.btn_login));
		assertFalse(activity.isFinishing());
		type(activity, R.id.edit_psw, "123456");
		assertEquals("登陆成功", click(activity, R.id.btn_login));
		// Login must issue a token for seeded user 1 and store it with that user's id, name and
		// rank.
		String token = server.find("users", "user_id", "1").getString("token");
		assertNotEquals("", token);
		assertEquals(token, prefs().getString("token", ""));
		assertEquals("1", prefs().getString("userid", ""));
		assertEquals("13800000001", prefs().getString("username", ""));
		assertEquals("1", prefs().getString("user_rank", ""));
		// Success finishes the login screen.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void logInLinksOpenRegisterAndForget() {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		activity.findViewById(R.id.login_register).performClick();
		assertEquals(".activity.RegisterActivity", next(activity));
		// Each link is tried on a freshly built screen.
		activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		activity.findViewById(R.id.login_forget).performClick();
		assertEquals(".activity.ForgetActivity", next(activity));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void registerWithTheSmsCode() throws Exception {
		RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(activity, R.id.edit_uid, "123");
		// A malformed phone is refused on the code button.
		assertEquals("手机号格式不正确", click(activity, R.id.btn_yz));
		activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		String code = sendCode(activity, "13900000009");
		type(activity, R.id.edit_pwd, "abc123");
		// No code typed yet, so the form counts as incomplete.
		assertEquals("请填写完整", click(activity, R.id.btn_register));
		type(activity, R.id.edit_yz, "x" + code);
		assertEquals("验证码错误", click(activity, R.id.btn_register));
		// A wrong code must not create the user.
		assertEquals(null, server.find("users", "user_name", "13900000009"));
		type(activity, R.id.edit_yz, code);
		assertEquals("注册成功，请登录", click(activity, R.id.btn_register));
		assertEquals("abc123", password("13900000009"));
		assertEquals(".activity.LoginActivity", next(activity));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void resetForgottenPasswordWithTheSmsCode() throws Exception {
		ForgetActivity activity = Robolectric.buildActivity(ForgetActivity.class).setup().get();
		// Nothing typed gives the completeness message.
		assertEquals("请填写完整", click(activity, R.id.confirm));
		String code = sendCode(activity, "13800000002");
		type(activity, R.id.edit_yz, "x" + code);
		type(activity, R.id.edit_pwd, "new222");
		type(activity, R.id.edit_pwd1, "other");
		assertEquals("两次密码不一致", click(activity, R.id.confirm));
		type(activity, R.id.edit_pwd1, "new222");
		// Once the passwords match, a wrong code must keep the old password 654321.
		assertEquals("验证码错误", click(activity, R.id.confirm));
		assertEquals("654321", password("13800000002"));
		type(activity, R.id.edit_yz, code);
		assertEquals("密码已重置，请登录", click(activity, R.id.confirm));
		assertEquals("new222", password("13800000002"));
		assertEquals(".activity.LoginActivity", next(activity));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void changePasswordWithTheSmsCode() throws Exception {
		// Change password needs a logged-in user; success must also clear the user's token on the
		// server.
		TestShop.logIn(server, "3");
		AmendActivity activity = Robolectric.buildActivity(AmendActivity.class).setup().get();
		String code = sendCode(activity, "13800000003");
		type(activity, R.id.edit_yz, code);
		type(activity, R.id.edit_pwd, "new333");
		type(activity, R.id.edit_pwd1, "new333");
		assertEquals("密码已修改，请重新登录", click(activity, R.id.confirm));
		assertEquals("new333", password("13800000003"));
		assertEquals("", server.find("users", "user_id", "3").getString("token"));
		assertEquals(".activity.LoginActivity", next(activity));
		assertTrue(activity.isFinishing());
	}
}
