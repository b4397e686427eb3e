/*
 * Part of the shop server stand-in (see ShopServer): delivery times, checkout totals and order submission.
 * Order hours and delivery slots live in data "delivery" (made with defaults when missing). Totals and
 * the coupon/balance applied at checkout are MoneyRoutes' (the user's "flow_surplus", "flow_discount").
 */
package com.xm.cxl.wheat.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

class CheckoutRoutes {
	final ShopServer server;

	CheckoutRoutes(ShopServer server) {
		this.server = server;
		server.route("goods/d_sj", request -> {
			JSONObject hours = delivery();
			String now = format("HH:mm"), open = hours.getString("open"), close = hours.getString("close");
			boolean in = now.compareTo(open) >= 0 && now.compareTo(close) < 0;
			return ShopServer.json("code", in ? "0" : "1",
					"msg", in ? "" : "当前不在下单时间（" + open + "-" + close + "），订单将在下一配送时段送出");
		});
		server.route("goods/d_jh", request -> {
			JSONArray times = new JSONArray().put("尽快送达"), slots = delivery().getJSONArray("slots");
			for (int i = 0; i < slots.length(); i++) {
				times.put(slots.getString(i));
			}
			return times;
		});
		server.route("c=flow&a=checkout", this::checkout);
		server.route("c=flow&a=done", this::done);
	}

	private JSONObject delivery() throws Exception {
		if (!server.data.has("delivery")) {
			server.data.put("delivery", ShopServer.json("open", "08:00", "close", "21:00",
					"slots", new JSONArray().put("09:00-11:00").put("14:00-16:00").put("18:00-20:00")));
		}
		return server.data.getJSONObject("delivery");
	}

	private static String format(String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
		return format.format(new Date());
	}

	private List<JSONObject> cart(JSONObject user) throws Exception {
		return server.select("carts", "user_id", user == null ? null : user.optString("user_id"));
	}

	/** The user's coupon if it is usable on the cart's goods amount, else null. */
	static JSONObject coupon(ShopServer server, JSONObject user, String bonusId) throws Exception {
		double goods = MoneyRoutes.number(MoneyRoutes.totals(server, user).getString("goods_price_formated"), 0);
		JSONArray usable = MoneyRoutes.coupons(server, user, goods);
		for (int i = 0; i < usable.length(); i++) {
			if (usable.getJSONObject(i).getString("bonus_id").equals(bonusId)) {
				return usable.getJSONObject(i);
			}
		}
		return null;
	}

	/** Country, province, city and district names of an address's region. */
	private List<String> regions(JSONObject address) throws Exception {
		List<String> regions = new ArrayList<>();
		for (JSONObject r = address == null ? null : server.find("regions", "region_id", address.optString("district")); r != null;
				r = server.find("regions", "region_id", r.getString("parent_id"))) {
			regions.add(0, r.getString("region_name"));
		}
		while (regions.size() < 4) {
			regions.add("");
		}
		return regions;
	}

	/** The default address (else the first) with its region names, goods, totals with what is applied, and the balance. */
	private JSONObject checkout(ShopServer.Request request) throws Exception {
		JSONObject user = request.user(), address = null;
		JSONArray goods = new JSONArray();
		int count = 0;
		for (JSONObject line : cart(user)) {
			JSONObject item = server.find("goods", "goods_id", line.getString("goods_id"));
			String thumb = item.getString("goods_thumb");
			goods.put(ShopServer.json("thumb", thumb.startsWith("http") ? thumb : "http://mall.example/" + thumb, "goods_name", item.getString("goods_name"),
					"goods_number", line.getString("goods_number"), "goods_price", item.getString("shop_price")));
			count += Integer.parseInt(line.getString("goods_number"));
		}
		JSONArray addresses = server.data.optJSONArray("addresses");
		for (int i = 0; user != null && addresses != null && i < addresses.length(); i++) {
			JSONObject item = addresses.getJSONObject(i);
			if (item.optString("user_id").equals(user.getString("user_id")) && (address == null || "1".equals(item.optString("is_default")))) {
				address = item;
			}
		}
		List<String> regions = regions(address);
		JSONObject total = user == null ? null : MoneyRoutes.totals(server, user);
		return ShopServer.json(
				"address", ShopServer.json("address_id", address == null ? "" : address.getString("address_id"),
						"country", regions.get(0), "province", regions.get(1), "city", regions.get(2), "district", regions.get(3),
						"address", address == null ? "" : address.getString("address"),
						"mobile", address == null ? "" : address.getString("mobile")),
				"total", ShopServer.json("goods_price", total == null ? "0.00" : total.getString("goods_price_formated"),
						"discount", total == null ? "0.00" : total.getString("discount_formated"),
						"shipping", total == null ? "0.00" : total.getString("shipping_fee_formated"),
						"goods_count", String.valueOf(count)),
				"users", ShopServer.json("surplus", user == null ? "0" : user.optString("user_money", "0")),
				"goods", goods);
	}

	/** Creates the order from the user's cart with the address, time, coupon and balance, and empties the cart. */
	private JSONObject done(ShopServer.Request request) throws Exception {
		JSONObject user = request.user();
		JSONObject address = server.find("addresses", "address_id", request.param("address_id"));
		String problem = user == null ? "请先登录" : cart(user).isEmpty() ? "购物车中没有商品"
				: address == null || !address.optString("user_id").equals(user.getString("user_id")) ? "请选择收货地址" : null;
		String bonusId = request.param("bonus") == null ? "" : request.param("bonus");
		JSONObject coupon = problem != null || bonusId.isEmpty() ? null : coupon(server, user, bonusId);
		double surplus = MoneyRoutes.number(request.param("surplus") == null || request.param("surplus").isEmpty() ? "0" : request.param("surplus"), -1);
		problem = problem != null ? problem : !bonusId.isEmpty() && coupon == null ? "该优惠券不可用"
				: !(surplus >= 0) || surplus > MoneyRoutes.number(user.optString("user_money"), 0) ? "您的余额不足" : null;
		if (problem != null) {
			return ShopServer.json("error", "1", "message", problem);
		}
		user.put("flow_surplus", MoneyRoutes.money(surplus)).put("flow_discount", coupon == null ? "0.00" : coupon.getString("type_money"));
		JSONObject total = MoneyRoutes.totals(server, user);
		JSONArray goods = new JSONArray();
		for (JSONObject line : cart(user)) {
			JSONObject item = server.find("goods", "goods_id", line.getString("goods_id"));
			goods.put(ShopServer.json("goods_id", item.getString("goods_id"), "goods_name", item.getString("goods_name"),
					"goods_thumb", item.getString("goods_thumb"), "goods_price", item.getString("shop_price"),
					"goods_number", line.getString("goods_number")));
		}
		JSONArray carts = server.data.getJSONArray("carts");
		for (int i = carts.length() - 1; i >= 0; i--) {
			if (carts.getJSONObject(i).optString("user_id").equals(user.getString("user_id"))) {
				carts.remove(i);
			}
		}
		String id = server.newId(), sn = format("yyyyMMdd") + id, now = String.valueOf(System.currentTimeMillis() / 1000);
		double used = MoneyRoutes.number(total.getString("surplus_formated"), 0), amount = MoneyRoutes.number(total.getString("amount_formated"), 0);
		if (used > 0) {
			user.put("user_money", MoneyRoutes.money(MoneyRoutes.number(user.getString("user_money"), 0) - used));
			MoneyRoutes.log(server, user.getString("user_id"), "支付订单 " + sn, -used);
		}
		if (coupon != null) {
			server.find("bonuses", "bonus_id", bonusId).put("used", "1");
		}
		String time = request.param("pickDate") == null || request.param("pickDate").isEmpty() ? "尽快送达" : request.param("pickDate");
		server.data.append("orders", ShopServer.json("order_id", id, "order_sn", sn, "user_id", user.getString("user_id"),
				"add_time", now, "status", amount > 0 ? "unpaid" : "unshipped", "goods", goods,
				"goods_amount", total.getString("goods_price_formated"), "shipping_fee", total.getString("shipping_fee_formated"),
				"discount", total.getString("discount_formated"), "surplus", total.getString("surplus_formated"),
				"bonus_id", coupon == null ? "0" : bonusId, "order_amount", total.getString("amount_formated"),
				"consignee", address.getString("consignee"), "mobile", address.getString("mobile"),
				"address", String.join("", regions(address)) + address.getString("address"), "best_time", time,
				"log", new JSONArray().put(ShopServer.json("time", now, "text", "订单已提交"))));
		user.remove("flow_surplus");
		user.remove("flow_discount");
		return ShopServer.json("error", "0", "message", "",
				"info", ShopServer.json("order_sn", sn, "amount", amount > 0 ? total.getString("amount_formated") : "0"));
	}
}
