/*
 * Part of the shop server stand-in (see ShopServer): home page, categories, search, goods details, reviews and sales records.
 * Data: goods[], categories[] (cat_id, parent_id "0" for the home navigator, cat_name, cat_image), ads {lunbo[], fl_x[]}
 * (src, a_url = goods id), comments[] (goods_id, user_id, content, add_time); sales records are read from orders[].
 */
package com.xm.cxl.wheat.stub;

import static com.xm.cxl.wheat.stub.ShopServer.json;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class CatalogueRoutes {
	static final String HOST = "http://www.shop.example/";
	final ShopServer server;

	CatalogueRoutes(ShopServer server) {
		this.server = server;
		server.route("c=index&a=index", request -> {
			JSONArray navigator = new JSONArray();
			for (JSONObject c : children("0")) {
				navigator.put(json("name", c.getString("cat_name"), "pic", HOST + c.getString("cat_image"), "cid", c.getString("cat_id")));
			}
			JSONObject ads = new JSONObject();
			for (String slot : new String[] {"lunbo", "fl_x"}) {
				JSONArray list = new JSONArray();
				JSONArray seeded = server.data.getJSONObject("ads").getJSONArray(slot);
				for (int i = 0; i < seeded.length(); i++) {
					JSONObject ad = seeded.getJSONObject(i);
					list.put(json("src", HOST + ad.getString("src"), "a_url", ad.getString("a_url")));
				}
				ads.put(slot, list);
			}
			JSONObject home = json("navigator", navigator, "ads", ads);
			for (String type : new String[] {"best", "new", "hot"}) {
				JSONArray list = new JSONArray();
				for (JSONObject g : goods(null, null, type)) {
					list.put(json("id", g.getString("goods_id"), "short_name", g.getString("goods_name"),
							"shop_price", g.getString("shop_price"), "thumb", HOST + g.getString("goods_thumb")));
				}
				home.put(type + "_goods", list);
			}
			return home;
		});
		server.route("c=category&a=all", request -> {
			JSONObject category = server.find("categories", "cat_id", request.param("id"));
			JSONArray cate = new JSONArray();
			for (JSONObject c : children(request.param("id"))) {
				cate.put(json("id", c.getString("cat_id"), "name", c.getString("cat_name"), "cat_image", HOST + c.getString("cat_image")));
			}
			JSONObject ads = json("src", HOST + (category == null ? "images/ad0.png" : category.getString("cat_image")));
			List<JSONObject> inside = goods(request.param("id"), null, null);
			if (!inside.isEmpty()) {
				ads.put("a_url", inside.get(0).getString("goods_id"));
			}
			return json("ads", ads, "cate", cate);
		});
		server.route("c=category&a=index", request -> {
			if (badToken(request)) {
				return json("status", "error");
			}
			List<JSONObject> found = goods(request.param("id"), request.param("keywords"), request.param("type"));
			int size = request.param("p_size") == null ? 10 : Integer.parseInt(request.param("p_size"));
			JSONArray list = new JSONArray();
			for (JSONObject g : found.subList(0, Math.min(size, found.size()))) {
				list.put(json("watermark_type", g.getString("watermark_type"), "goods_id", g.getString("goods_id"),
						"goods_name", g.getString("goods_name"), "shop_price1", g.getString("shop_price"),
						"goods_thumb", HOST + g.getString("goods_thumb"), "dz", discount(g), "goods_brief", g.getString("goods_brief")));
			}
			return list.length() == 0 ? new JSONObject() : json("goods_list", list);
		});
		server.route("c=goods", request -> {
			if (badToken(request)) {
				return json("status", "error");
			}
			JSONObject g = server.find("goods", "goods_id", request.param("id"));
			if (g == null || "0".equals(g.optString("is_on_sale", "1"))) {
				return json("is_count", "0");
			}
			String img = HOST + g.getString("goods_img");
			return json("pictures", new JSONArray().put(json("img_url", img)),
					"goods", json("goods_name", g.getString("goods_name"), "goods_brief", g.getString("goods_brief"),
							"shop_price", g.getString("shop_price"), "market_price", g.getString("market_price"),
							"dz_price", discount(g), "goods_id", g.getString("goods_id"),
							"customer_service", "<p>" + g.getString("goods_brief") + "</p><img src=\"" + img + "\"/>"));
		});
		server.route("c=goods&a=comment_list", request -> {
			JSONArray list = new JSONArray();
			for (JSONObject c : all("comments")) {
				if (c.getString("goods_id").equals(request.param("id"))) {
					JSONObject user = server.find("users", "user_id", c.getString("user_id"));
					list.put(json("username", user == null ? "匿名" : user.getString("user_name"), "content", c.getString("content"),
							"add_time", time(c.getString("add_time"))));
				}
			}
			return list.length() == 0 ? new JSONObject() : json("list", list);
		});
		server.route("goods/spp", request -> {
			String id = request.path.substring(request.path.lastIndexOf('/') + 1);
			JSONArray records = new JSONArray();
			for (JSONObject order : all("orders")) {
				if (order.getString("status").matches("unpaid|cancelled")) {
					continue;
				}
				JSONArray lines = order.getJSONArray("goods");
				for (int i = 0; i < lines.length(); i++) {
					if (lines.getJSONObject(i).getString("goods_id").equals(id)) {
						JSONObject user = server.find("users", "user_id", order.getString("user_id"));
						records.put(json("user_name", user == null ? "" : user.getString("user_name"),
								"goods_number", lines.getJSONObject(i).getString("goods_number"), "add_time", time(order.getString("add_time"))));
					}
				}
			}
			return records;
		});
	}

	private boolean badToken(ShopServer.Request request) {
		String token = request.param("token");
		return token != null && !token.isEmpty() && request.user() == null;
	}

	private List<JSONObject> all(String list) throws Exception {
		List<JSONObject> items = new ArrayList<>();
		JSONArray array = server.data.optJSONArray(list);
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(array.getJSONObject(i));
		}
		return items;
	}

	private List<JSONObject> children(String parentId) throws Exception {
		List<JSONObject> items = new ArrayList<>();
		for (JSONObject c : all("categories")) {
			if (c.getString("parent_id").equals(parentId)) {
				items.add(c);
			}
		}
		return items;
	}

	/** Whether the category is catId or lies below it. */
	private boolean within(String category, String catId) {
		for (JSONObject c = server.find("categories", "cat_id", category); c != null;
				c = server.find("categories", "cat_id", c.optString("parent_id"))) {
			if (c.optString("cat_id").equals(catId)) {
				return true;
			}
		}
		return false;
	}

	/** Goods on sale in the category (any when null), whose name or brief holds the keywords, of the type (best/new/hot). */
	private List<JSONObject> goods(String catId, String keywords, String type) throws Exception {
		List<JSONObject> items = new ArrayList<>();
		for (JSONObject g : all("goods")) {
			if ((catId == null || within(g.getString("cat_id"), catId))
					&& (keywords == null || (g.getString("goods_name") + g.getString("goods_brief")).contains(keywords.trim()))
					&& (type == null || type.equals(g.getString("watermark_type")))
					&& !"0".equals(g.optString("is_on_sale", "1"))) {
				items.add(g);
			}
		}
		return items;
	}

	/** The shop price as tenths of the market price, e.g. "8.6". */
	private static String discount(JSONObject g) throws Exception {
		double rate = Double.parseDouble(g.getString("shop_price")) * 10 / Double.parseDouble(g.getString("market_price"));
		return String.format(Locale.ROOT, "%.1f", rate);
	}

	private static String time(String unixSeconds) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
		return format.format(new Date(Long.parseLong(unixSeconds) * 1000));
	}
}
