/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), a billing library no registry serves.
 * It takes no money: every payment answers unpaid (resultStatus 6001, cancelled), unless a test's
 * own call to payNext() has set the next payment to answer paid (9000).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	private static boolean payNext;

	public PayTask(Activity activity) {
	}

	/** Test hook: the next pay() answers paid. */
	public static synchronized void payNext() {
		payNext = true;
	}

	/** Blocks like the real call; answers in the SDK's "resultStatus={..};memo={..};result={..}" form. */
	public String pay(String orderInfo, boolean isShowPayLoading) {
		synchronized (PayTask.class) {
			if (payNext) {
				payNext = false;
				return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
			}
		}
		return "resultStatus={6001};memo={操作已经取消。};result={}";
	}
}
