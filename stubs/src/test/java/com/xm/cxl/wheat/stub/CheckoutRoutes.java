/*
 * Part of the shop server stand-in (see ShopServer): delivery times, checkout totals and order submission.
 */
package com.xm.cxl.wheat.stub;

class CheckoutRoutes {
	final ShopServer server;

	CheckoutRoutes(ShopServer server) {
		this.server = server;
	}
}
