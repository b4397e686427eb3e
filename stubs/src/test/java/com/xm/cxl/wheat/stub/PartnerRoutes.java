/*
 * Part of the shop server stand-in (see ShopServer): partners (who invited whom) and their orders.
 */
package com.xm.cxl.wheat.stub;

class PartnerRoutes {
	final ShopServer server;

	PartnerRoutes(ShopServer server) {
		this.server = server;
	}
}
