/*
 * Part of the shop server stand-in (see ShopServer): orders, their states and the back office's order actions.
 */
package com.xm.cxl.wheat.stub;

class OrderRoutes {
	final ShopServer server;

	OrderRoutes(ShopServer server) {
		this.server = server;
	}
}
