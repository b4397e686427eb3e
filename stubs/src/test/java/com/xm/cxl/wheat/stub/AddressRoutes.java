/*
 * Part of the shop server stand-in (see ShopServer): delivery addresses and the region tree.
 * addresses[] as in the brief; regions[] (seeded): region_id, parent_id, region_name. The root
 * (parent "0") is the country, its child the province, whose children are the picker's areas.
 */
package com.xm.cxl.wheat.stub;

import static com.xm.cxl.wheat.stub.ShopServer.json;

import org.json.JSONArray;
import org.json.JSONObject;


class AddressRoutes {
	final ShopServer server;

	AddressRoutes(ShopServer server) {
		this.server = server;
		server.route("user/address_list", r -> {
			JSONArray list = new JSONArray();
			for (int pass = 0; pass < 2; pass++) { // the default address first
				for (JSONObject a : owned(r.user())) {
					if ("1".equals(a.optString("is_default")) == (pass == 0)) {
						list.put(json("address_id", a.get("address_id"), "consignee", a.get("consignee"), "address",
								a.get("address"), "mobile", a.get("mobile"), "is_default", a.get("is_default")));
					}
				}
			}
			return list;
		});
		server.route("user/set_address_default", r -> {
			JSONObject a = mine(r, "id");
			if (a != null) {
				for (JSONObject other : owned(r.user())) {
					other.put("is_default", other == a ? "1" : "0");
				}
			}
			return json("status", a == null ? "0" : "1");
		});
		server.route("user/del_address_list", r -> {
			if (r.user() == null) {
				return json("status", "error", "msg", "请先登录");
			}
			JSONObject a = mine(r, "id");
			if (a == null) {
				return json("status", "0");
			}
			for (int i = 0; i < addresses().length(); i++) {
				if (addresses().get(i) == a) {
					addresses().remove(i);
				}
			}
			JSONObject[] rest = owned(r.user());
			if ("1".equals(a.optString("is_default")) && rest.length > 0) {
				rest[0].put("is_default", "1");
			}
			return json("status", "1");
		});
		server.route("user/edit_address", r -> {
			if (r.method.equals("GET")) {
				JSONObject a = mine(r, "id");
				if (a == null) {
					return json("status", "error");
				}
				JSONObject district = server.find("regions", "region_id", a.getString("district"));
				return json("consignee", a.get("consignee"), "mobile", a.get("mobile"), "address", a.get("address"),
						"district_id", a.get("district"), "district", district == null ? "" : district.get("region_name"));
			}
			JSONObject a = mine(r, "address_id");
			if (a == null) {
				return json("status", "error");
			}
			fill(a, r);
			return json("status", "success");
		});
		server.route("user/add_address", r -> {
			if (r.user() == null) {
				return json("status", "error");
			}
			JSONObject a = json("address_id", server.newId(), "user_id", r.user().getString("user_id"),
					"is_default", owned(r.user()).length == 0 ? "1" : "0");
			fill(a, r);
			addresses().put(a);
			return json("status", "success");
		});
		server.route("user/address", r -> {
			if (r.user() == null) {
				return json("status", "error", "msg", "请先登录");
			}
			if (r.param("parent_id") != null) {
				return json("area", children(r.param("parent_id")));
			}
			JSONObject country = server.find("regions", "parent_id", "0");
			JSONObject province = server.find("regions", "parent_id", country.getString("region_id"));
			return json("country", country, "province", province, "area", children(province.getString("region_id")));
		});
	}

	private JSONArray addresses() throws Exception {
		return server.data.getJSONArray("addresses");
	}

	private JSONObject[] owned(JSONObject user) throws Exception {
		return user == null ? new JSONObject[0]
				: server.select("addresses", "user_id", user.getString("user_id")).toArray(new JSONObject[0]);
	}

	/** The request user's address whose id is in the parameter, or null. */
	private JSONObject mine(ShopServer.Request r, String param) throws Exception {
		for (JSONObject a : owned(r.user())) {
			if (a.getString("address_id").equals(r.param(param))) {
				return a;
			}
		}
		return null;
	}

	private static void fill(JSONObject a, ShopServer.Request r) throws Exception {
		for (String key : new String[] {"consignee", "mobile", "address", "district"}) {
			a.put(key, r.param(key) == null ? "" : r.param(key));
		}
	}

	private JSONArray children(String parentId) throws Exception {
		JSONArray all = server.data.getJSONArray("regions"), area = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			JSONObject region = all.getJSONObject(i);
			if (region.getString("parent_id").equals(parentId)) {
				area.put(json("region_id", region.get("region_id"), "region_name", region.get("region_name")));
			}
		}
		return area;
	}
}
