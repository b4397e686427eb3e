/*
 * Part of the shop server stand-in (see ShopServer): delivery times, checkout totals and order submission.
 * Order hours and delivery slots live in data "delivery" (made with defaults when missing); the coupon
 * and balance the user has applied to the current checkout live in data "checkout" by user_id.
 */
package com.xm.cxl.wheat.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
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
		server.route("goods/d_jh", request -> new JSONArray(("[\"尽快送达\"," + delivery().getJSONArray("slots").join(",") + "]")));
		server.route("c=flow&a=checkout", this::checkout);
		server.route("c=flow&a=change_surplus", this::changeSurplus);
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
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
		return format.format(new Date());
	}

	private static BigDecimal money(String text) {
		try {
			return new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP);
		} catch (RuntimeException e) {
			return null;
		}
	}

	private List<JSONObject> cart(JSONObject user) throws Exception {
		List<JSONObject> lines = new ArrayList<>();
		JSONArray carts = server.data.optJSONArray("carts");
		for (int i = 0; user != null && carts != null && i < carts.length(); i++) {
			if (carts.getJSONObject(i).optString("user_id").equals(user.optString("user_id"))) {
				lines.add(carts.getJSONObject(i));
			}
		}
		return lines;
	}

	/** The coupon and balance the user applied to this checkout. */
	private JSONObject applied(JSONObject user) throws Exception {
		JSONObject all = server.data.optJSONObject("checkout");
		if (all == null) {
			server.data.put("checkout", all = new JSONObject());
		}
		JSONObject mine = all.optJSONObject(user.getString("user_id"));
		return mine != null ? mine : ShopServer.json("bonus", "", "surplus", "");
	}

	/** The user's cart totals with a coupon and balance applied, or {message} when they can't be. */
	private JSONObject total(JSONObject user, String bonusId, String surplus) throws Exception {
		BigDecimal goods = BigDecimal.ZERO.setScale(2), shipping = goods, discount = goods;
		int count = 0;
		for (JSONObject line : cart(user)) {
			JSONObject item = server.find("goods", "goods_id", line.getString("goods_id"));
			goods = goods.add(money(item.getString("shop_price")).multiply(new BigDecimal(line.getString("goods_number"))));
			count += Integer.parseInt(line.getString("goods_number"));
		}
		if (bonusId != null && !bonusId.isEmpty()) {
			JSONObject bonus = server.find("bonuses", "bonus_id", bonusId);
			String end = bonus == null ? "" : bonus.optString("use_end_date");
			if (bonus == null || !bonus.optString("user_id").equals(user.getString("user_id")) || "1".equals(bonus.optString("used"))
					|| goods.compareTo(money(bonus.optString("min_goods_amount", "0"))) < 0
					|| (end.matches("\\d+") ? Long.parseLong(end) < System.currentTimeMillis() / 1000 : end.compareTo(format("yyyy-MM-dd")) < 0)) {
				return ShopServer.json("message", "该优惠券不可用");
			}
			discount = money(bonus.getString("type_money")).min(goods);
		}
		BigDecimal used = surplus == null || surplus.isEmpty() ? BigDecimal.ZERO.setScale(2) : money(surplus);
		if (used == null || used.signum() < 0) {
			return ShopServer.json("message", "请输入正确的余额");
		}
		if (used.compareTo(money(user.optString("user_money", "0"))) > 0) {
			return ShopServer.json("message", "余额不足");
		}
		used = used.min(goods.add(shipping).subtract(discount));
		return ShopServer.json("goods_price", goods.toPlainString(), "shipping", shipping.toPlainString(), "discount",
				discount.toPlainString(), "surplus", used.toPlainString(), "goods_count", String.valueOf(count),
				"amount", goods.add(shipping).subtract(discount).subtract(used).toPlainString());
	}

	private JSONObject checkout(ShopServer.Request request) throws Exception {
		JSONObject user = request.user(), address = null, total = null;
		JSONArray goods = new JSONArray();
		for (JSONObject line : cart(user)) {
			JSONObject item = server.find("goods", "goods_id", line.getString("goods_id"));
			goods.put(ShopServer.json("thumb", item.getString("goods_thumb"), "goods_name", item.getString("goods_name"),
					"goods_number", line.getString("goods_number"), "goods_price", item.getString("shop_price")));
		}
		JSONArray addresses = server.data.optJSONArray("addresses");
		for (int i = 0; user != null && addresses != null && i < addresses.length(); i++) {
			JSONObject item = addresses.getJSONObject(i);
			if (item.optString("user_id").equals(user.getString("user_id")) && (address == null || "1".equals(item.optString("is_default")))) {
				address = item;
			}
		}
		if (user != null) {
			JSONObject applied = applied(user);
			total = total(user, applied.getString("bonus"), applied.getString("surplus"));
			total = total.has("message") ? total(user, "", "") : total;
		}
		return ShopServer.json(
				"address", ShopServer.json("address_id", address == null ? "" : address.getString("address_id"),
						"country", "", "province", "", "city", "", "district", "",
						"address", address == null ? "" : address.getString("address"),
						"mobile", address == null ? "" : address.getString("mobile")),
				"total", ShopServer.json("goods_price", total == null ? "0.00" : total.getString("goods_price"),
						"discount", total == null ? "0.00" : total.getString("discount"),
						"shipping", total == null ? "0.00" : total.getString("shipping"),
						"goods_count", total == null ? "0" : total.getString("goods_count")),
				"users", ShopServer.json("surplus", user == null ? "0" : user.optString("user_money", "0")),
				"goods", goods);
	}

	/** Applies balance ("surplus"; "0" as the screen opens starts afresh) or a coupon ("bonus"). */
	private JSONObject changeSurplus(ShopServer.Request request) throws Exception {
		JSONObject user = request.user();
		if (user == null) {
			return ShopServer.json("error", "1", "message", "请先登录");
		}
		JSONObject applied = applied(user);
		String surplus = request.param("surplus"), bonus = request.param("bonus");
		if (surplus != null && money(surplus) != null && money(surplus).signum() == 0) {
			applied.put("bonus", "");
		}
		JSONObject total = total(user, bonus != null ? bonus : applied.getString("bonus"),
				surplus != null ? surplus : applied.getString("surplus"));
		if (total.has("message")) {
			return ShopServer.json("error", "1", "message", total.getString("message"));
		}
		server.data.getJSONObject("checkout").put(user.getString("user_id"),
				applied.put(bonus != null ? "bonus" : "surplus", bonus != null ? bonus : surplus));
		return ShopServer.json("error", "0", "message", "", "total", ShopServer.json(
				"goods_price_formated", total.getString("goods_price"), "shipping_fee_formated", total.getString("shipping"),
				"discount_formated", total.getString("discount"), "amount_formated", total.getString("amount"),
				"surplus_formated", total.getString("surplus")));
	}

	/** Creates the order from the user's cart with the address, time, coupon and balance, and empties the cart. */
	private JSONObject done(ShopServer.Request request) throws Exception {
		JSONObject user = request.user();
		JSONObject address = server.find("addresses", "address_id", request.param("address_id"));
		String problem = user == null ? "请先登录" : cart(user).isEmpty() ? "购物车中没有商品"
				: address == null || !address.optString("user_id").equals(user.getString("user_id")) ? "请选择收货地址" : null;
		JSONObject total = problem != null ? null : total(user, request.param("bonus"), request.param("surplus"));
		if (problem != null || total.has("message")) {
			return ShopServer.json("error", "1", "message", problem != null ? problem : total.getString("message"));
		}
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
		BigDecimal surplus = money(total.getString("surplus")), amount = money(total.getString("amount"));
		if (surplus.signum() > 0) {
			user.put("user_money", money(user.getString("user_money")).subtract(surplus).toPlainString());
			server.data.append("account_log", ShopServer.json("user_id", user.getString("user_id"), "change_time", now,
					"change_desc", "支付订单 " + sn, "user_money", surplus.negate().toPlainString()));
		}
		JSONObject bonus = server.find("bonuses", "bonus_id", request.param("bonus"));
		if (bonus != null) {
			bonus.put("used", "1");
		}
		server.data.append("orders", ShopServer.json("order_id", id, "order_sn", sn, "user_id", user.getString("user_id"),
				"add_time", now, "status", amount.signum() > 0 ? "unpaid" : "unshipped", "goods", goods,
				"goods_amount", total.getString("goods_price"), "shipping_fee", total.getString("shipping"),
				"discount", total.getString("discount"), "surplus", total.getString("surplus"),
				"bonus_id", bonus == null ? "0" : bonus.getString("bonus_id"), "order_amount", amount.toPlainString(),
				"consignee", address.optString("consignee"), "mobile", address.optString("mobile"),
				"address", address.optString("address"), "best_time", request.param("pickDate") == null || request.param("pickDate").isEmpty() ? "尽快送达" : request.param("pickDate"),
				"log", new JSONArray().put(ShopServer.json("time", now, "text", "订单已提交"))));
		server.data.getJSONObject("checkout").remove(user.getString("user_id"));
		return ShopServer.json("error", "0", "message", "",
				"info", ShopServer.json("order_sn", sn, "amount", amount.signum() > 0 ? amount.toPlainString() : "0"));
	}
}
