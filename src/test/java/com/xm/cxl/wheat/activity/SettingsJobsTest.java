/*
 * Tests the settings, about, agreement and feedback screens, each built directly with Robolectric.
 * The server started per test matters only for log-out and feedback, which send requests. The
 * click, next and prefs helpers come from AccountJobsTest; next yields the short class name of the
 * started screen, compared as ".activity.X".
 */
package com.xm.cxl.wheat.activity;

import static com.xm.cxl.wheat.activity.AccountJobsTest.click;
import static com.xm.cxl.wheat.TestShop.logIn;
import static com.xm.cxl.wheat.activity.AccountJobsTest.next;
import static com.xm.cxl.wheat.activity.AccountJobsTest.prefs;
import static com.xm.cxl.wheat.TestShop.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.TestShop;
import com.xm.cxl.wheat.stub.ShopServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

/** Settings (cache, log out), about with the user agreement, and feedback, each through its screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
	/**
	 * Started before and stopped after each test.
	 */
	private ShopServer server;

	@Before
	public void start() throws Exception {
		server = TestShop.start();
	}

	@After
	public void stop() {
		server.stop();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void settingsShowsTheCacheSizeAndClearsIt() throws Exception {
		File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture");
		// Writes 1536 zero bytes under the cache directory, shown as 1536 / 1024 = "1.50KB".
		Files.write(cached.toPath(), new byte[1536]);
		MySettingsActivity activity = Robolectric.buildActivity(MySettingsActivity.class).setup().get();
		assertEquals("1.50KB", text(activity, R.id.setting_cache));
		assertEquals("1.0.8", text(activity, R.id.versionName));
		activity.findViewById(R.id.setting_rl1).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定清除缓存吗?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idles the main looper so the clearing work started by the dialog button has run before
		// the file is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(cached.exists());
		activity = Robolectric.buildActivity(MySettingsActivity.class).setup().get();
		// A new screen measures the emptied cache again and shows "0.0B".
		assertEquals("0.0B", text(activity, R.id.setting_cache));
		activity.findViewById(R.id.setting_rl2).performClick();
		assertEquals(".activity.AboutActivity", next(activity));
	}

	@Test
	public void logOutEndsTheTokenAndOpensLogin() throws Exception {
		logIn(server, "1");
		MySettingsActivity activity = Robolectric.buildActivity(MySettingsActivity.class).setup().get();
		activity.findViewById(R.id.setting_exit).performClick();
		// Log-out completes asynchronously, so the test waits until the screen finishes before
		// checking the cleared prefs and the emptied server token.
		TestShop.await(activity::isFinishing);
		assertTrue(prefs().getAll().isEmpty());
		assertEquals("", server.find("users", "user_id", "1").getString("token"));
		assertEquals(".activity.LoginActivity", next(activity));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aboutOpensEncouragementAgreementAndFeedback() {
		AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertEquals("1.0.8", text(activity, R.id.about_tv1));
		activity.findViewById(R.id.about_icon1).performClick();
		assertEquals("感谢您的鼓励，我们会继续努力！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		activity.findViewById(R.id.yonghuxieyi).performClick();
		assertEquals(".activity.AgreementActivity", next(activity));
		activity.findViewById(R.id.about_icon2).performClick();
		assertEquals(".activity.FeedbackActivity", next(activity));
		AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class).setup().get();
		agreement.findViewById(R.id.agreement_back).performClick();
		assertTrue(agreement.isFinishing());
	}

	@Test
	public void feedbackReachesTheServerAndCloses() throws Exception {
		FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		// Empty text is refused with a prompt.
		assertEquals("请填写的您的意见", click(activity, R.id.feed_btn));
		type(activity, R.id.feed_et1, "配送很快");
		type(activity, R.id.feed_et2, "13800000002");
		// Without a login the server refuses and the toast reads "提交失败"; after logIn, a new screen
		// submits the same text, and the stored record carries user "2".
		assertEquals("提交失败", click(activity, R.id.feed_btn));
		logIn(server, "2");
		activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		type(activity, R.id.feed_et1, "配送很快");
		type(activity, R.id.feed_et2, "13800000002");
		assertEquals("感谢您的反馈", click(activity, R.id.feed_btn));
		assertTrue(activity.isFinishing());
		JSONObject feedback = server.data.getJSONArray("feedback").getJSONObject(0);
		assertEquals("2", feedback.getString("user_id"));
		assertEquals("配送很快", feedback.getString("content"));
		assertEquals("13800000002", feedback.getString("phone"));
	}
}
