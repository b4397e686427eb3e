/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: only the members the app calls.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Loads an image from its address off the main thread, keeps it in memory and shows it in a view. */
public class BitmapUtils {
	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
	private final Context context;
	private final LruCache<String, Bitmap> memoryCache;

	/**
	 * The disk cache path is ignored and nothing is stored on disk, whereas xUtils keeps a disk
	 * cache of loaded images at that path.
	 */
	public BitmapUtils(Context context, String diskCachePath, int memoryCacheSize) {
		this.context = context;
		this.memoryCache = new LruCache<String, Bitmap>(Math.max(1, memoryCacheSize)) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return value.getByteCount();
			}
		};
	}

	public <T extends View> void display(T container, String uri) {
		display(container, uri, null);
	}

	public <T extends View> void display(final T container, final String uri, final BitmapDisplayConfig config) {
		if (container == null || uri == null) {
			return;
		}
		container.setTag(uri);
		Bitmap cached = memoryCache.get(uri);
		if (cached != null) {
			show(container, cached, config);
			return;
		}
		final Handler main = new Handler(Looper.getMainLooper());
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = load(uri);
				if (bitmap == null) {
					return;
				}
				memoryCache.put(uri, bitmap);
				main.post(new Runnable() {
					@Override
					public void run() {
						if (uri.equals(container.getTag())) {
							show(container, bitmap, config);
						}
					}
				});
			}
		});
	}

	private void show(View container, Bitmap bitmap, BitmapDisplayConfig config) {
		if (container instanceof ImageView) {
			((ImageView) container).setImageBitmap(bitmap);
		} else {
			container.setBackground(new BitmapDrawable(context.getResources(), bitmap));
		}
		if (config != null && config.getAnimation() != null) {
			container.startAnimation(config.getAnimation());
		}
	}

	private static Bitmap load(String uri) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			InputStream in = connection.getInputStream();
			// The image is decoded at full size, whereas xUtils samples it down to the largest
			// size set in the display config.
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			connection.disconnect();
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}
}
