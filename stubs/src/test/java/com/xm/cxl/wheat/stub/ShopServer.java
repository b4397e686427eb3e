/*
 * Stand-in for the shop's server, which can't be had: an in-memory server on the JDK's HttpServer,
 * seeded from shop-seed.json. Tests start it on a loopback port and point http.proxyHost/proxyPort
 * at it, so every request the app sends reaches it. Each area's routes live in their own class.
 */
package com.xm.cxl.wheat.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class ShopServer {
	/** One route: computes the JSON reply of a request from the server's state. */
	public interface Route {
		Object handle(Request request) throws Exception;
	}

	/** A request with its query and form parameters. */
	public class Request {
		public final String method;
		public final String path;
		public final Map<String, String> params = new HashMap<>();

		Request(String method, String path) {
			this.method = method;
			this.path = path;
		}

		public String param(String name) {
			return params.get(name);
		}

		/** The user whose token the request carries, or null. */
		public JSONObject user() {
			return userByToken(params.get("token"));
		}
	}

	public final JSONObject data;
	private final Map<String, Route> routes = new HashMap<>();
	private final HttpServer server;
	private int inFlight;
	private long lastReply;
	private int nextId = 1000;

	public ShopServer() throws Exception {
		try (InputStream in = ShopServer.class.getResourceAsStream("/shop-seed.json")) {
			data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
		new AccountRoutes(this);
		new AddressRoutes(this);
		new MoneyRoutes(this);
		new PartnerRoutes(this);
		new OrderRoutes(this);
		new CheckoutRoutes(this);
		new CatalogueRoutes(this);
		new CartRoutes(this);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::serve);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** Registers a route: "c=user&a=login" for index.php?c=..&a=.. routes, "user/fs_yzm" for path routes. */
	public void route(String key, Route route) {
		routes.put(key, route);
	}

	public synchronized boolean idle(long quietMillis) {
		return inFlight == 0 && System.currentTimeMillis() - lastReply >= quietMillis;
	}

	public synchronized long lastReply() {
		return lastReply;
	}

	public synchronized String newId() {
		return String.valueOf(nextId++);
	}

	public JSONObject userByToken(String token) {
		if (token == null || token.isEmpty()) {
			return null;
		}
		return find("users", "token", token);
	}

	/** The first object of the array data[list] whose key has the value, or null. */
	public JSONObject find(String list, String key, String value) {
		JSONArray array = data.optJSONArray(list);
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject item = array.optJSONObject(i);
			if (value != null && value.equals(item.optString(key, null))) {
				return item;
			}
		}
		return null;
	}

	/** Every object of the array data[list] whose key has the value. */
	public List<JSONObject> select(String list, String key, String value) {
		List<JSONObject> found = new ArrayList<>();
		JSONArray array = data.optJSONArray(list);
		for (int i = 0; array != null && i < array.length(); i++) {
			if (array.optJSONObject(i).optString(key).equals(value)) {
				found.add(array.optJSONObject(i));
			}
		}
		return found;
	}

	public static JSONObject json(Object... keysAndValues) throws Exception {
		JSONObject object = new JSONObject();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			object.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return object;
	}

	private void serve(HttpExchange exchange) {
		synchronized (this) {
			inFlight++;
		}
		try {
			URI uri = exchange.getRequestURI();
			byte[] reply;
			String type = "application/json; charset=utf-8";
			String path = uri.getRawPath();
			if (path.matches("(?i).*\\.(png|jpe?g|gif)$") || path.contains("/images/")) {
				reply = image();
				type = "image/png";
			} else {
				Request request = new Request(exchange.getRequestMethod(), path);
				parse(uri.getRawQuery(), request.params);
				parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), request.params);
				Route route = routes.get(key(request));
				Object answer;
				synchronized (this) {
					answer = route == null ? json("status", "error", "msg", "no such route") : route.handle(request);
				}
				reply = answer.toString().getBytes(StandardCharsets.UTF_8);
			}
			exchange.getResponseHeaders().set("Content-Type", type);
			exchange.sendResponseHeaders(200, reply.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply);
			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				exchange.sendResponseHeaders(500, -1);
			} catch (Exception ignored) {
			}
		} finally {
			exchange.close();
			synchronized (this) {
				inFlight--;
				lastReply = System.currentTimeMillis();
			}
		}
	}

	/** "c=user&a=login" when the query names a controller, else the path's two segments after "default/". */
	private static String key(Request request) {
		String c = request.params.get("c");
		if (c != null) {
			String a = request.params.get("a");
			return "c=" + c + (a == null ? "" : "&a=" + a);
		}
		String path = request.path;
		int at = path.indexOf("/default/");
		String[] parts = (at < 0 ? path : path.substring(at + 9)).split("/");
		return parts.length < 2 ? parts[0] : parts[0] + "/" + parts[1];
	}

	private static void parse(String form, Map<String, String> into) throws Exception {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
			into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
	}

	private static byte[] image() throws Exception {
		BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 8; x++) {
			for (int y = 0; y < 8; y++) {
				image.setRGB(x, y, 0x7CB342);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
