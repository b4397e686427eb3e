/*
 * Stand-in for the Baidu trace SDK 2.x (com.baidu.trace), which no registry serves: the listener the
 * client answers with JSON strings.
 */
package com.baidu.trace;

public abstract class OnEntityListener {
	public void onAddEntityCallback(String message) {
	}

	public void onQueryEntityListCallback(String message) {
	}

	public abstract void onRequestFailedCallback(String message);
}
