/*
 * Part of the shop server stand-in (see ShopServer): balance, its history, withdrawals and coupons.
 */
package com.xm.cxl.wheat.stub;

class MoneyRoutes {
	final ShopServer server;

	MoneyRoutes(ShopServer server) {
		this.server = server;
	}
}
