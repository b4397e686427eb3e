/*
 * Part of the shop server stand-in (see ShopServer): carts and the user centre summary.
 */
package com.xm.cxl.wheat.stub;

class CartRoutes {
	final ShopServer server;

	CartRoutes(ShopServer server) {
		this.server = server;
	}
}
