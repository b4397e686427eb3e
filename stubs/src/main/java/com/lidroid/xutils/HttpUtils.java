/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: only the members the app calls.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** Sends a request off the main thread and answers its callback on the main thread. */
public class HttpUtils {
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
	private static final AtomicInteger PENDING = new AtomicInteger();

	/** Test hook: requests sent whose callback has not yet been posted to the main thread. */
	public static int pending() {
		return PENDING.get();
	}

	public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestCallBack<T> callBack) {
		return send(method, url, null, callBack);
	}

	public <T> HttpHandler<T> send(final HttpRequest.HttpMethod method, final String url,
			final RequestParams params, final RequestCallBack<T> callBack) {
		final Handler main = new Handler(Looper.getMainLooper());
		PENDING.incrementAndGet();
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				try {
					final String body = request(method, url, params);
					main.post(new Runnable() {
						@Override
						@SuppressWarnings("unchecked")
						public void run() {
							callBack.onSuccess(new ResponseInfo<T>((T) body));
						}
					});
				} catch (final Exception e) {
					main.post(new Runnable() {
						@Override
						public void run() {
							callBack.onFailure(new HttpException(e), String.valueOf(e.getMessage()));
						}
					});
				} finally {
					PENDING.decrementAndGet();
				}
			}
		});
		// The returned handler has no members, so the request cannot be cancelled, whereas the
		// xUtils HttpHandler can cancel it.
		return new HttpHandler<T>();
	}

	private static String request(HttpRequest.HttpMethod method, String url, RequestParams params) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			connection.setRequestMethod(method.name());
			if (params != null && method == HttpRequest.HttpMethod.POST) {
				byte[] form = params.toFormBody().getBytes("UTF-8");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = connection.getOutputStream();
				out.write(form);
				out.close();
			}
			int code = connection.getResponseCode();
			if (code >= 300) {
				throw new HttpException("HTTP " + code);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				bytes.write(buffer, 0, n);
			}
			in.close();
			return bytes.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
