/*
 * Stand-in for the Baidu trace SDK 2.x (com.baidu.trace), which no registry serves. Couriers' positions
 * are reported to an in-memory registry (a test calls reportPosition); entity queries are answered
 * from it, on a worker thread like the SDK, in the JSON the app parses (util.LocationResult):
 * {"code":0,"items":[{"entity_name":..,"loc_time":..,"geometry":{"coordinates":[lng,lat]}}]},
 * or {"code":3003,"message":..} when no entity of the query reported a position in the time asked.
 */
package com.baidu.trace;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class LBSTraceClient {
	private static final Map<String, double[]> POSITIONS = new LinkedHashMap<String, double[]>();

	public LBSTraceClient(Context context) {
	}

	/** A courier's device reports where it is now. */
	public static synchronized void reportPosition(String entityName, double latitude, double longitude) {
		POSITIONS.put(entityName, new double[] { latitude, longitude, System.currentTimeMillis() / 1000 });
	}

	public void setProtocolType(int type) {
	}

	public void queryEntityList(long serviceId, final String entityNames, String columnKey, int returnType,
			final int activeTime, int pageSize, int pageIndex, final OnEntityListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				listener.onQueryEntityListCallback(answer(entityNames, activeTime));
			}
		}).start();
	}

	private static synchronized String answer(String entityNames, int activeTime) {
		try {
			JSONArray items = new JSONArray();
			for (String name : entityNames.split(",")) {
				double[] position = POSITIONS.get(name);
				if (position != null && position[2] >= activeTime) {
					items.put(new JSONObject().put("entity_name", name).put("loc_time", (long) position[2])
							.put("geometry", new JSONObject().put("coordinates",
									new JSONArray().put(position[1]).put(position[0]))));
				}
			}
			if (items.length() == 0) {
				return new JSONObject().put("code", 3003).put("message", "没有找到实体").toString();
			}
			return new JSONObject().put("code", 0).put("items", items).toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
