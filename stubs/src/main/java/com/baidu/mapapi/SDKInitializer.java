/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: keeps the context the
 * map's resources are read from.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
	private static Context context;

	public static void initialize(Context appContext) {
		context = appContext;
	}

	public static Context getContext() {
		return context;
	}
}
