/*
 * Part of the shop server stand-in (see ShopServer): home page, categories, search, goods details, reviews and sales records.
 */
package com.xm.cxl.wheat.stub;

class CatalogueRoutes {
	final ShopServer server;

	CatalogueRoutes(ShopServer server) {
		this.server = server;
	}
}
