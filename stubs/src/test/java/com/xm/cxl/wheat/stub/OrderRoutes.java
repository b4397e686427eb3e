/*
 * Part of the shop server stand-in (see ShopServer): orders, their states and the back office's order actions.
 * An order's handle_code (the button the app shows) is computed from its status; a shipped order gets
 * "delivered"="1" when the courier has delivered it, and "staffe" (the courier's trace entity) when shipped.
 */
package com.xm.cxl.wheat.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OrderRoutes {
	final ShopServer server;

	OrderRoutes(ShopServer server) {
		this.server = server;
		list("order_list", null);
		list("not_pay_order_list", "unpaid");
		list("not_fahuo", "unshipped");
		list("not_shoushuo", "shipped");
		list("not_comment", "received");
		list("tuikuan_list", "refunding");
		server.route("user/order_detail", request -> {
			JSONObject order = own(request);
			if (order == null) {
				return ShopServer.json("status", "error", "msg", "订单不存在");
			}
			JSONArray goods = new JSONArray();
			JSONArray items = order.getJSONArray("goods");
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				goods.put(ShopServer.json("goods_name", item.getString("goods_name"), "goods_price", item.getString("goods_price"),
						"goods_number", item.getString("goods_number"), "goods_thumb", url(item.getString("goods_thumb"))));
			}
			return ShopServer.json("goods_list", goods, "formated_goods_amount", order.getString("goods_amount"),
					"formated_bonus", order.optString("discount", "0.00"), "formated_shipping_fee", order.optString("shipping_fee", "0.00"),
					"order_amount", order.getString("order_amount"), "pay_name", "支付宝", "order_sn", order.getString("order_sn"),
					"formated_add_time", time(order.getString("add_time")), "consignee", order.optString("consignee"),
					"full_address", order.optString("address"), "recived_time", order.optString("best_time"),
					"phone", order.optString("mobile"), "handle_code", code(order));
		});
		server.route("user/order_status", request -> {
			JSONObject order = own(request);
			if (order == null) {
				return ShopServer.json("status", "error", "msg", "订单不存在");
			}
			JSONArray log = order.optJSONArray("log"), status = new JSONArray();
			for (int i = log == null ? -1 : log.length() - 1; i >= 0; i--) {
				JSONObject entry = log.getJSONObject(i);
				status.put(ShopServer.json("status", entry.getString("text"), "log_time", entry.getString("time"),
						"action_note", entry.optString("note")));
			}
			return ShopServer.json("status", status, "handle_code", code(order));
		});
		action("cancel_order", "unpaid", "cancelled", "订单已取消", "该订单不能取消");
		action("del_order", "cancelled", null, "订单已删除", "该订单不能删除");
		action("recived_order", "shipped", "received", "已确认收货", "该订单不能确认收货");
		action("sq_tuikuan", "reviewed", "refunding", "退款申请已提交", "该订单不能申请退款");
		server.route("user/pingjia", request -> {
			JSONObject order = own(request);
			if (order == null || !order.getString("status").equals("received")) {
				return ShopServer.json("status", "0", "msg", "该订单不能评价");
			}
			order.put("review", request.param("content"));
			change(order, "reviewed", "已评价", request.param("content"));
			return ShopServer.json("status", "1", "msg", "评价成功");
		});
	}

	/** Back office: the payment of an unpaid order has arrived. */
	public static void markPaid(ShopServer server, String orderId) throws Exception {
		JSONObject order = server.find("orders", "order_id", orderId);
		order.put("order_amount", "0.00");
		change(order, "unshipped", "已付款", "");
	}

	/** Back office: the order leaves with a courier, whose trace entity is staffe. */
	public static void ship(ShopServer server, String orderId, String staffe) throws Exception {
		JSONObject order = server.find("orders", "order_id", orderId);
		order.put("staffe", staffe);
		change(order, "shipped", "已发货", "配送员：" + staffe);
	}

	/** Back office: the courier has handed the order over; the user can confirm receipt. */
	public static void deliver(ShopServer server, String orderId) throws Exception {
		JSONObject order = server.find("orders", "order_id", orderId);
		order.put("delivered", "1");
		change(order, "shipped", "已送达", "");
	}

	/** The button code the app shows for an order. */
	static String code(JSONObject order) throws Exception {
		switch (order.getString("status")) {
		case "unpaid":
			return "0";
		case "unshipped":
			return "9";
		case "shipped":
			return order.optString("delivered").equals("1") ? "6" : "2";
		case "received":
			return "4";
		case "reviewed":
			return "5";
		case "refunding":
			return "7";
		default:
			return "10";
		}
	}

	private static final String[][] STATUS_TEXT = { { "unpaid", "待付款" }, { "unshipped", "配货中" }, { "shipped", "配送中" },
			{ "received", "已收货" }, { "reviewed", "已评价" }, { "cancelled", "已取消" }, { "refunding", "退款中" } };

	private static String text(JSONObject order) throws Exception {
		for (String[] pair : STATUS_TEXT) {
			if (pair[0].equals(order.getString("status"))) {
				return pair[1];
			}
		}
		return "";
	}

	private static void change(JSONObject order, String status, String text, String note) throws Exception {
		order.put("status", status);
		if (!order.has("log")) {
			order.put("log", new JSONArray());
		}
		order.getJSONArray("log").put(ShopServer.json("time", String.valueOf(System.currentTimeMillis() / 1000), "text", text, "note", note));
	}

	/** The request's order if it belongs to the request's user, else null. */
	private JSONObject own(ShopServer.Request request) throws Exception {
		JSONObject user = request.user(), order = server.find("orders", "order_id", request.param("order_id"));
		return user == null || order == null || !order.getString("user_id").equals(user.getString("user_id")) ? null : order;
	}

	/** A list of the user's orders, newest first, all or of one status; a bad token gets {"status":"error"}. */
	private void list(String action, String status) {
		server.route("user/" + action, request -> {
			JSONObject user = request.user();
			if (user == null) {
				return ShopServer.json("status", "error", "msg", "请先登录");
			}
			JSONArray all = server.data.optJSONArray("orders"), rows = new JSONArray();
			for (int i = all == null ? -1 : all.length() - 1; i >= 0; i--) {
				JSONObject order = all.getJSONObject(i);
				if (order.getString("user_id").equals(user.getString("user_id")) && (status == null || status.equals(order.getString("status")))) {
					JSONArray images = new JSONArray(), goods = order.getJSONArray("goods");
					for (int j = 0; j < goods.length(); j++) {
						images.put(ShopServer.json("goods_thumb", url(goods.getJSONObject(j).getString("goods_thumb"))));
					}
					double total = Double.parseDouble(order.getString("goods_amount")) + Double.parseDouble(order.optString("shipping_fee", "0"))
							- Double.parseDouble(order.optString("discount", "0"));
					rows.put(ShopServer.json("order_id", order.getString("order_id"), "order_sn", order.getString("order_sn"),
							"total_fee", String.format(Locale.ROOT, "%.2f", total), "handle_code", code(order), "order_status", text(order),
							"staffe", order.optString("staffe"), "img_arr", images));
				}
			}
			return rows;
		});
	}

	/** An order action allowed in one status: moves the order on (or deletes it when to is null). */
	private void action(String action, String from, String to, String done, String refused) {
		server.route("user/" + action, request -> {
			JSONObject order = own(request);
			if (order == null || !order.getString("status").equals(from)) {
				return ShopServer.json("status", "error", "msg", order == null ? "订单不存在" : refused);
			}
			if (to == null) {
				JSONArray orders = server.data.getJSONArray("orders");
				for (int i = 0; i < orders.length(); i++) {
					if (orders.getJSONObject(i) == order) {
						orders.remove(i);
					}
				}
			} else {
				change(order, to, done, "");
			}
			return ShopServer.json("status", "success", "msg", done);
		});
	}

	private static String url(String path) {
		return path.startsWith("http") ? path : "http://www.shop.example/" + path;
	}

	private static String time(String seconds) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(seconds) * 1000));
	}
}
