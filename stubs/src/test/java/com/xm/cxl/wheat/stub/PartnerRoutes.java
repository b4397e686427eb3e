/*
 * Part of the shop server stand-in (see ShopServer): partners (who invited whom) and their orders.
 * A user's partners are the users whose parent_id is the user's user_id. A partner's paid orders
 * (not unpaid, cancelled or refunding) earn the inviter RATE of their goods_amount as brokerage;
 * it is available once the order is completed (received or reviewed). Users may carry "alias" and
 * "reg_time" (unix seconds); missing, they read as "" and "0".
 */
package com.xm.cxl.wheat.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Locale;

class PartnerRoutes {
	static final double RATE = 0.05;
	final ShopServer server;

	PartnerRoutes(ShopServer server) {
		this.server = server;
		server.route("user/partner", request -> {
			if (request.user() == null) {
				return error("请先登录");
			}
			JSONArray list = new JSONArray();
			for (JSONObject partner : partners(request.user())) {
				list.put(ShopServer.json("user_id", partner.getString("user_id"), "user_name", partner.getString("user_name"),
						"alias", partner.optString("alias", ""), "avatar_img_big", partner.optString("avatar", ""),
						"reg_time", partner.optString("reg_time", "0")));
			}
			return list;
		});
		server.route("user/partner_order", request -> {
			JSONObject partner = server.find("users", "user_id", request.param("id"));
			if (request.user() == null || partner == null
					|| !partner.optString("parent_id").equals(request.user().getString("user_id"))) {
				return error("没有该合伙人");
			}
			return record(partner);
		});
		server.route("user/partner_record", request -> {
			if (request.user() == null) {
				return error("请先登录");
			}
			JSONArray list = new JSONArray();
			for (JSONObject partner : partners(request.user())) {
				list.put(record(partner));
			}
			return list;
		});
		server.route("user/share", request -> {
			if (request.user() == null) {
				return error("请先登录");
			}
			double bmoney = 0, tmoney = 0, surplus = 0;
			JSONArray list = new JSONArray();
			for (JSONObject partner : partners(request.user())) {
				for (JSONObject order : orders(partner, "unshipped", "shipped", "received", "reviewed")) {
					double money = RATE * order.optDouble("goods_amount", 0);
					bmoney += money;
					tmoney += order.optDouble("goods_amount", 0) + order.optDouble("shipping_fee", 0);
					surplus += order.getString("status").matches("received|reviewed") ? money : 0;
					list.put(ShopServer.json("mobile", partner.getString("user_name"), "money", money(money),
							"add_time", order.getString("add_time"), "goods_amount", order.getString("goods_amount"),
							"shipping_fee", order.getString("shipping_fee")));
				}
			}
			return ShopServer.json("bmoney", money(bmoney), "tmoney", money(tmoney), "surplus_amount", money(surplus), "list", list);
		});
	}

	/** A partner with the orders they completed. */
	private JSONObject record(JSONObject partner) throws Exception {
		JSONArray list = new JSONArray();
		for (JSONObject order : orders(partner, "received", "reviewed")) {
			int count = 0;
			JSONArray goods = order.getJSONArray("goods");
			for (int i = 0; i < goods.length(); i++) {
				count += goods.getJSONObject(i).optInt("goods_number");
			}
			double spent = order.optDouble("goods_amount", 0) + order.optDouble("shipping_fee", 0) - order.optDouble("discount", 0);
			list.put(ShopServer.json("t_num", String.valueOf(count), "order_amount", money(spent), "add_time", order.getString("add_time")));
		}
		return ShopServer.json("order_num", String.valueOf(list.length()), "orders", list, "user_info",
				ShopServer.json("user_name", partner.getString("user_name"), "avatar_img_big", partner.optString("avatar", "")));
	}

	private List<JSONObject> partners(JSONObject user) {
		return server.select("users", "parent_id", user.optString("user_id"));
	}

	private List<JSONObject> orders(JSONObject user, String... statuses) {
		List<JSONObject> orders = server.select("orders", "user_id", user.optString("user_id"));
		orders.removeIf(order -> !List.of(statuses).contains(order.optString("status")));
		return orders;
	}

	private static String money(double amount) {
		return String.format(Locale.ROOT, "%.2f", amount);
	}

	private static JSONObject error(String msg) throws Exception {
		return ShopServer.json("status", "error", "msg", msg);
	}
}
