/*
 * Part of the shop server stand-in (see ShopServer): balance, its history, withdrawals and coupons.
 * The balance a user chose for checkout is kept on the user as "flow_surplus", the coupon's amount as "flow_discount".
 */
package com.xm.cxl.wheat.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MoneyRoutes {
	final ShopServer server;

	MoneyRoutes(ShopServer server) {
		this.server = server;
		server.route("user/account_detail", this::accountDetail);
		server.route("user/act_account", this::withdraw);
		server.route("user/bonus", request -> coupons(server, request.user(), -1));
		server.route("user/if_bonus", request -> {
			JSONArray usable = coupons(server, request.user(), number(request.param("je"), 0));
			return "lb".equals(request.param("sy")) ? usable : ShopServer.json("k_mum", String.valueOf(usable.length()));
		});
		server.route("c=flow&a=change_surplus", this::changeSurplus);
	}

	/** Balance and its history, newest first, each row with the balance after the change. */
	private Object accountDetail(ShopServer.Request request) throws Exception {
		JSONObject user = request.user();
		if (user == null) {
			return ShopServer.json("status", "error", "msg", "请先登录");
		}
		double after = number(user.optString("user_money"), 0);
		JSONArray log = server.data.optJSONArray("account_log"), list = new JSONArray();
		for (int i = log == null ? -1 : log.length() - 1; i >= 0; i--) {
			JSONObject row = log.getJSONObject(i);
			if (row.getString("user_id").equals(user.getString("user_id"))) {
				double change = number(row.getString("user_money"), 0);
				list.put(ShopServer.json("type", row.getString("change_desc"), "amount", money(Math.abs(change)),
						"change_time", date("yyyy-MM-dd HH:mm", row.getString("change_time")), "user_money", money(after)));
				after -= change;
			}
		}
		return ShopServer.json("t_money", money(number(user.optString("user_money"), 0)), "list", list);
	}

	/** Withdrawal to an Alipay account: taken from the balance at once and logged. */
	private Object withdraw(ShopServer.Request request) throws Exception {
		JSONObject user = request.user();
		double amount = number(request.param("amount"), -1), balance = user == null ? 0 : number(user.optString("user_money"), 0);
		String error = user == null ? "请先登录" : !(amount > 0) ? "请输入正确的金额" : amount > balance ? "您的余额不足" : null;
		if (error != null) {
			return ShopServer.json("status", "error", "msg", error);
		}
		user.put("user_money", money(balance - amount));
		log(server, user.getString("user_id"), "提现到支付宝 " + request.param("user_note"), -amount);
		return ShopServer.json("status", "success", "msg", "提现申请已提交，转出" + money(amount) + "元");
	}

	/** Balance to use at checkout: kept on the user, answered with the new totals. */
	private Object changeSurplus(ShopServer.Request request) throws Exception {
		JSONObject user = request.user();
		if (user == null) {
			return ShopServer.json("error", "1", "message", "请先登录");
		}
		String surplus = request.param("surplus");
		if (surplus != null) {
			double amount = number(surplus, -1);
			if (!(amount >= 0)) {
				return ShopServer.json("error", "1", "message", "请输入正确的金额");
			}
			if (amount > number(user.optString("user_money"), 0)) {
				return ShopServer.json("error", "1", "message", "您的余额不足");
			}
			user.put("flow_surplus", money(amount));
			if (amount == 0) { // sent as the settlement screen opens: no coupon applied yet
				user.put("flow_discount", "0.00");
			}
		}
		String bonus = request.param("bonus");
		if (bonus != null) {
			JSONObject coupon = CheckoutRoutes.coupon(server, user, bonus);
			if (coupon == null) {
				return ShopServer.json("error", "1", "message", "该优惠券不可用");
			}
			user.put("flow_discount", coupon.getString("type_money"));
		}
		return ShopServer.json("error", "0", "message", "", "total", totals(server, user));
	}

	/**
	 * The checkout totals of the user's cart: goods, shipping, discount (the user's "flow_discount",
	 * set by whoever applies a coupon), the balance in use (at most what is left to pay) and the amount.
	 */
	public static JSONObject totals(ShopServer server, JSONObject user) throws Exception {
		double goods = 0, shipping = 0, discount = number(user.optString("flow_discount"), 0);
		for (JSONObject cart : server.select("carts", "user_id", user.getString("user_id"))) {
			JSONObject item = server.find("goods", "goods_id", cart.getString("goods_id"));
			if (item != null) {
				goods += number(item.getString("shop_price"), 0) * number(cart.getString("goods_number"), 0);
			}
		}
		double due = Math.max(0, goods + shipping - discount);
		double surplus = Math.min(due, number(user.optString("flow_surplus"), 0));
		return ShopServer.json("goods_price_formated", money(goods), "shipping_fee_formated", money(shipping),
				"discount_formated", money(discount), "surplus_formated", money(surplus), "amount_formated", money(due - surplus));
	}

	/** The user's unused, unexpired coupons; with amount >= 0 only those usable for an order of that amount. */
	public static JSONArray coupons(ShopServer server, JSONObject user, double amount) throws Exception {
		JSONArray all = server.data.optJSONArray("bonuses"), list = new JSONArray();
		long now = System.currentTimeMillis() / 1000;
		for (int i = 0; user != null && all != null && i < all.length(); i++) {
			JSONObject b = all.getJSONObject(i);
			if (b.getString("user_id").equals(user.getString("user_id")) && "0".equals(b.getString("used"))
					&& Long.parseLong(b.getString("use_end_date")) > now
					&& (amount < 0 || number(b.getString("min_goods_amount"), 0) <= amount)) {
				list.put(ShopServer.json("bonus_id", b.getString("bonus_id"), "type_name", b.getString("type_name"),
						"type_money", b.getString("type_money"), "min_goods_amount", b.getString("min_goods_amount"),
						"use_enddate", date("yyyy-MM-dd", b.getString("use_end_date"))));
			}
		}
		return list;
	}

	/** Adds a row to the user's balance history (a signed change). */
	public static void log(ShopServer server, String userId, String desc, double change) throws Exception {
		if (!server.data.has("account_log")) {
			server.data.put("account_log", new JSONArray());
		}
		server.data.getJSONArray("account_log").put(ShopServer.json("user_id", userId,
				"change_time", String.valueOf(System.currentTimeMillis() / 1000), "change_desc", desc, "user_money", money(change)));
	}

	static double number(String text, double otherwise) {
		try {
			return Double.parseDouble(text);
		} catch (RuntimeException e) {
			return otherwise;
		}
	}

	static String money(double value) {
		return String.format(Locale.US, "%.2f", value);
	}

	private static String date(String pattern, String seconds) {
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		return format.format(new Date(Long.parseLong(seconds) * 1000));
	}
}
