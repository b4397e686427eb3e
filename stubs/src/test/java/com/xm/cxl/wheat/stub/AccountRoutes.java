/*
 * Part of the shop server stand-in (see ShopServer): users, tokens, SMS codes, logout, feedback.
 * SMS codes the server "sent" are kept in data.sms_codes (phone -> code); feedback in data.feedback[].
 */
package com.xm.cxl.wheat.stub;

import static com.xm.cxl.wheat.stub.ShopServer.json;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Random;
import java.util.UUID;

class AccountRoutes {
	final ShopServer server;
	private final Random random = new Random();

	AccountRoutes(ShopServer server) {
		this.server = server;
		server.route("c=user&a=login", request -> {
			JSONObject user = server.find("users", "user_name", request.param("username"));
			if (user == null || !user.getString("password").equals(request.param("password"))) {
				return json("status", "error", "message", "用户名或密码错误");
			}
			user.put("token", UUID.randomUUID().toString());
			return json("status", "succeed", "token", user.getString("token"), "user_id", user.getString("user_id"),
					"user_name", user.getString("user_name"), "user_rank", user.getString("user_rank"));
		});
		server.route("c=user&a=register", request -> {
			String phone = request.param("phone");
			if (server.find("users", "user_name", phone) != null) {
				return json("status", "error", "message", "该手机号已注册");
			}
			if (!useCode(phone, request.param("code"))) {
				return json("status", "error", "message", "验证码错误");
			}
			server.data.getJSONArray("users").put(json("user_id", server.newId(), "user_name", phone,
					"password", request.param("password"), "user_rank", "1", "token", "", "user_money", "0.00",
					"parent_id", "0", "avatar", ""));
			return json("status", "succeed", "message", "，请登录");
		});
		server.route("user/fs_yzm", request -> {
			String phone = request.param("phone");
			if (phone == null || !phone.matches("1\\d{10}")) {
				return json("status", "error", "msg", "手机号格式不正确");
			}
			if (!server.data.has("sms_codes")) {
				server.data.put("sms_codes", new JSONObject());
			}
			server.data.getJSONObject("sms_codes").put(phone, String.valueOf(100000 + random.nextInt(900000)));
			return json("status", "success", "msg", "验证码已发送");
		});
		server.route("user/forget_passwd", request -> {
			JSONObject user = server.find("users", "user_name", request.param("phone"));
			if (user == null) {
				return json("status", "error", "msg", "该手机号未注册");
			}
			return setPassword(user, request.param("code"), request.param("password"), "密码已重置，请登录");
		});
		server.route("user/edit_passwd", request -> {
			JSONObject user = request.user();
			if (user == null) {
				return json("status", "error", "msg", "登录已过期");
			}
			return setPassword(user, request.param("code"), request.param("password"), "密码已修改，请重新登录");
		});
		server.route("c=user&a=logout", request -> {
			JSONObject user = request.user();
			if (user == null) {
				return json("status", "error");
			}
			user.put("token", "");
			return json("status", "succeed");
		});
		server.route("user/my_liuyan", request -> {
			JSONObject user = request.user();
			if (user == null) {
				return json("status", "error", "msg", "登录已过期");
			}
			if (!server.data.has("feedback")) {
				server.data.put("feedback", new JSONArray());
			}
			server.data.getJSONArray("feedback").put(json("user_id", user.getString("user_id"),
					"phone", request.param("phone"), "content", request.param("content"),
					"time", String.valueOf(System.currentTimeMillis() / 1000)));
			return json("status", "success", "msg", "感谢您的反馈");
		});
	}

	/** Uses up the code sent to the phone; false when none was sent or it differs. */
	private boolean useCode(String phone, String code) {
		JSONObject codes = server.data.optJSONObject("sms_codes");
		if (codes == null || phone == null || code == null || !code.equals(codes.optString(phone, null))) {
			return false;
		}
		codes.remove(phone);
		return true;
	}

	/** Sets a new password after checking the code sent to the user's phone; the user is logged out. */
	private JSONObject setPassword(JSONObject user, String code, String password, String done) throws Exception {
		if (!useCode(user.getString("user_name"), code)) {
			return json("status", "error", "msg", "验证码错误");
		}
		user.put("password", password);
		user.put("token", "");
		return json("status", "success", "msg", done);
	}
}
