/*
 * Part of the shop server stand-in (see ShopServer): delivery addresses and the region tree.
 */
package com.xm.cxl.wheat.stub;

class AddressRoutes {
	final ShopServer server;

	AddressRoutes(ShopServer server) {
		this.server = server;
	}
}
