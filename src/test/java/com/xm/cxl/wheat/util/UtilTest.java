/*
 * Checks four helpers: timestamp formatting, byte-size formatting, Base64 coding and parsing of a
 * location reply. Each test calls a helper directly and compares the result with fixed values. The
 * timestamp test changes the JVM-wide default time zone and restores it in a finally block, so
 * later tests see the original zone.
 */
package com.xm.cxl.wheat.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.baidu.mapapi.model.LatLng;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.TimeZone;

public class UtilTest {
	@Test
	public void formatTimestampReadsSecondsAndTreatsMissingAsEmpty() {
		TimeZone zone = TimeZone.getDefault();
		// The expected strings are written for GMT+8, so the default is pinned here; otherwise
		// results would depend on the machine's zone.
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
		try {
			// The input counts seconds, not milliseconds; a null pattern yields both date and
			// time.
			assertEquals("2014-11-23 01:01:16", DateUtil.formatTimestamp("1416675676", null));
			assertEquals("2014-11-23", DateUtil.formatTimestamp("1416675676", "yyyy-MM-dd"));
			// The literal text "null" must give an empty string rather than fail.
			assertEquals("", DateUtil.formatTimestamp("null", null));
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void formatSizeStepsThroughUnits() {
		// 2 × 1024 × 1024 bytes is two steps of 1024, giving MB with two decimals.
		assertEquals("2.00MB", CacheUtil.formatSize(2 * 1024 * 1024));
		assertEquals("1.00GB", CacheUtil.formatSize(1024.0 * 1024 * 1024));
	}

	@Test
	public void base64RoundTrip() {
		byte[] data = "订单 order=1&amount=0.01".getBytes(StandardCharsets.UTF_8);
		String encoded = Base64Codec.encode(data);
		// The result must match the JDK's standard encoder, alphabet and padding included.
		assertEquals(java.util.Base64.getEncoder().encodeToString(data), encoded);
		assertArrayEquals(data, Base64Codec.decode(encoded));
	}

	@Test
	public void traceReplyGivesLatitudeFirstAndKeepsItsCode() {
		// The reply's coordinates are ordered longitude then latitude; getLocation must swap them.
		LocationResult result = JsonUtil.fromJson("{\"code\":0,\"items\":[{\"geometry\":{\"coordinates\":[118.78,32.04]}}]}",
				LocationResult.class);
		assertEquals(0, result.getCode());
		LatLng location = result.getLocation();
		assertEquals(32.04, location.latitude, 1e-9);
		assertEquals(118.78, location.longitude, 1e-9);
		// Coordinates this close to zero must yield no location.
		assertNull(JsonUtil.fromJson("{\"code\":0,\"items\":[{\"geometry\":{\"coordinates\":[0.001,0.002]}}]}",
				LocationResult.class).getLocation());
		assertEquals(3003, JsonUtil.fromJson("{\"code\":3003,\"items\":[]}", LocationResult.class).getCode());
	}
}
