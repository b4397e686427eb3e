package com.xm.cxl.wheat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.xm.cxl.wheat.stub.ShopServer;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.net.InetAddress;
import java.util.function.BooleanSupplier;

/** Starts the shop stand-in with every request of the app sent to it, and waits for replies. */
public final class TestShop {
	/**
	 * Only static helpers; never instantiated.
	 */
	private TestShop() {
	}

	public static ShopServer start() throws Exception {
		ShopServer server = new ShopServer();
		// Plain HTTP requests of the app go to the loopback proxy, which is this server. The
		// properties are global to the JVM, so the last server started takes every request.
		System.setProperty("http.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		return server;
	}

	/** Types the text into the screen's text field. */
	public static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/** The text of a TextView below the root. */
	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Logs the user in as LoginCallback does: a token on the server's user and in the "user" preferences. */
	public static void logIn(ShopServer server, String userId) throws Exception {
		JSONObject user = server.find("users", "user_id", userId);
		// The same "token" + id value, e.g. "token1" for user 1, goes on the server's user and
		// into the preferences, so the two agree.
		user.put("token", "token" + userId);
		RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
				.putString("token", "token" + userId).putString("userid", userId)
				.putString("username", user.getString("user_name")).putString("user_rank", user.getString("user_rank")).commit();
	}

	/**
	 * Runs the main looper until a reply has come after this call (or none came in 3 s), no request
	 * the app sent is open and the replies have been handled.
	 */
	public static void settle(ShopServer server) {
		// 15 s is a hard limit. 3 s is how long to wait for a first reply when the step sends no
		// request.
		long start = System.currentTimeMillis(), end = start + 15000;
		do {
			// Runs posted callbacks before each check, so handled replies can start follow-up
			// requests.
			shadowOf(Looper.getMainLooper()).idle();
			sleep(25);
		} while (!((server.lastReply() > start || System.currentTimeMillis() - start > 3000) && HttpUtils.pending() == 0
				&& server.idle(300) && shadowOf(Looper.getMainLooper()).isIdle()) && System.currentTimeMillis() < end);
		// One last run picks up callbacks posted after the final check.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** How many receivers registered in the app listen for the action. */
	public static int receivers(String action) {
		int count = 0;
		for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
			count += wrapper.getIntentFilter().hasAction(action) ? 1 : 0;
		}
		return count;
	}

	/** Runs the main looper until the condition holds. */
	public static void await(BooleanSupplier condition) {
		// Returns quietly after 15 s even if the condition never held; callers assert afterwards.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			sleep(25);
		}
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// Keeps the interrupt flag set for the caller.
			Thread.currentThread().interrupt();
		}
	}
}
