/*
 * Part of the shop server stand-in (see ShopServer): carts and the user centre summary.
 */
package com.xm.cxl.wheat.stub;

import static com.xm.cxl.wheat.stub.ShopServer.json;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

class CartRoutes {
	final ShopServer server;

	CartRoutes(ShopServer server) {
		this.server = server;
		server.route("c=flow&a=index", this::cart);
		server.route("c=flow&a=add_to_cart", this::add);
		server.route("c=flow&a=ajax_update_cart", this::minus);
		server.route("user/index", this::summary);
	}

	/** C1: the user's cart lines with the goods' name, price and thumb, and the totals. */
	private Object cart(ShopServer.Request request) throws Exception {
		JSONObject user = request.user();
		if (user == null) {
			return json("status", "error");
		}
		JSONArray list = new JSONArray();
		for (JSONObject line : lines(user)) {
			JSONObject goods = server.find("goods", "goods_id", line.getString("goods_id"));
			list.put(json("rec_id", line.getString("rec_id"), "goods_id", line.getString("goods_id"),
					"goods_thumb", url(goods.getString("goods_thumb")), "goods_name", goods.getString("goods_name"),
					"goods_price", goods.getString("shop_price"), "goods_number", line.getString("goods_number")));
		}
		if (list.length() == 0) {
			return json("error", "1");
		}
		return json("error", "0", "total", json("goods_amount", amount(user), "total_number", count(user)), "goods_list", list);
	}

	/** C2: adds number (default 1) of a goods; needs a login and a default delivery address. */
	private Object add(ShopServer.Request request) throws Exception {
		JSONObject user = request.user();
		if (user == null) {
			return json("status", "error");
		}
		if (!hasDefaultAddress(user.getString("user_id"))) {
			return json("error", "2", "message", "请先设置默认收货地址");
		}
		String goodsId = request.param("goods_id");
		if (server.find("goods", "goods_id", goodsId) == null) {
			return json("error", "1", "message", "该商品不存在");
		}
		JSONObject line = null;
		for (JSONObject each : lines(user)) {
			if (each.getString("goods_id").equals(goodsId)) {
				line = each;
			}
		}
		if (line == null) {
			line = json("rec_id", server.newId(), "user_id", user.getString("user_id"), "goods_id", goodsId, "goods_number", "0");
			carts().put(line);
		}
		String number = request.param("number") == null ? "1" : request.param("number");
		line.put("goods_number", String.valueOf(Integer.parseInt(line.getString("goods_number")) + Integer.parseInt(number)));
		return json("error", "0", "message", "已成功加入购物车", "goods_number", line.getString("goods_number"),
				"cart_number", count(user), "content", amount(user));
	}

	/** C3: one less of a cart line; at zero the line goes and goods_number is "". */
	private Object minus(ShopServer.Request request) throws Exception {
		JSONObject user = request.user();
		JSONObject line = server.find("carts", "rec_id", request.param("rec_id"));
		if (user == null || line == null || !line.getString("user_id").equals(user.getString("user_id"))) {
			return json("error", "1", "message", "购物车中没有该商品");
		}
		int number = Integer.parseInt(line.getString("goods_number")) - 1;
		line.put("goods_number", String.valueOf(number));
		if (number <= 0) {
			JSONArray carts = carts();
			for (int i = carts.length() - 1; i >= 0; i--) {
				if (carts.getJSONObject(i) == line) {
					carts.remove(i);
				}
			}
		}
		return json("error", "0", "goods_number", number > 0 ? String.valueOf(number) : "", "total_desc", amount(user),
				"total_number", count(user));
	}

	/** A6: the "My" tab: name, avatar, balance, order counts per state, coupons, invited users and their orders. */
	private Object summary(ShopServer.Request request) throws Exception {
		JSONObject user = request.user();
		if (user == null) {
			return json("status", "error");
		}
		String id = user.getString("user_id");
		int people = 0, partnerOrders = 0;
		JSONArray users = server.data.getJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			if (id.equals(users.getJSONObject(i).optString("parent_id"))) {
				people++;
				partnerOrders += orders(users.getJSONObject(i).getString("user_id"), null);
			}
		}
		int bonuses = MoneyRoutes.coupons(server, user, -1).length();
		return json("info", json("name", user.getString("user_name"), "avatar", url(user.optString("avatar"))),
				"partner", json("people_count", String.valueOf(people), "total_orders_count", String.valueOf(partnerOrders)),
				"user_money", user.getString("user_money"), "user_points", user.optString("pay_points", "0"),
				"not_pays", String.valueOf(orders(id, "unpaid")), "not_fahuos", String.valueOf(orders(id, "unshipped")),
				"not_shouhuos", String.valueOf(orders(id, "shipped")), "not_comment", String.valueOf(orders(id, "received")),
				"rank_name", "1".equals(user.optString("user_rank")) ? "普通会员" : "高级会员", "bonus_count", String.valueOf(bonuses));
	}

	/** How many orders of the user are in the status (when null: the paid ones, as the partner pages count them). */
	private int orders(String userId, String status) throws Exception {
		JSONArray orders = server.data.optJSONArray("orders");
		int n = 0;
		for (int i = 0; orders != null && i < orders.length(); i++) {
			JSONObject order = orders.getJSONObject(i);
			String state = order.optString("status");
			if (userId.equals(order.optString("user_id")) && (status == null ? state.matches("unshipped|shipped|received|reviewed") : status.equals(state))) {
				n++;
			}
		}
		return n;
	}

	private boolean hasDefaultAddress(String userId) throws Exception {
		JSONArray addresses = server.data.optJSONArray("addresses");
		for (int i = 0; addresses != null && i < addresses.length(); i++) {
			JSONObject address = addresses.getJSONObject(i);
			if (userId.equals(address.optString("user_id")) && "1".equals(address.optString("is_default"))) {
				return true;
			}
		}
		return false;
	}

	private JSONArray carts() throws Exception {
		if (!server.data.has("carts")) {
			server.data.put("carts", new JSONArray());
		}
		return server.data.getJSONArray("carts");
	}

	private List<JSONObject> lines(JSONObject user) throws Exception {
		return server.select("carts", "user_id", user.getString("user_id"));
	}

	private String count(JSONObject user) throws Exception {
		int n = 0;
		for (JSONObject line : lines(user)) {
			n += Integer.parseInt(line.getString("goods_number"));
		}
		return String.valueOf(n);
	}

	private String amount(JSONObject user) throws Exception {
		return MoneyRoutes.totals(server, user).getString("goods_price_formated");
	}

	private static String url(String path) {
		return path.startsWith("http") ? path : "http://www.mall.example/" + path;
	}
}
