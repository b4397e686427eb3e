/*
 * Part of the shop server stand-in (see ShopServer): users, tokens, SMS codes, logout, feedback.
 */
package com.xm.cxl.wheat.stub;

class AccountRoutes {
	final ShopServer server;

	AccountRoutes(ShopServer server) {
		this.server = server;
	}
}
