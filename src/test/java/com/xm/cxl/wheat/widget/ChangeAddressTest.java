/*
 * Drives the district picker activity against a local shop server. The server is started and user
 * "1" is logged in before each test, and it is stopped after each test. The test opens the picker
 * and waits for replies. It then reads the two lists, taps the second area and waits again.
 * Finally it taps the first region and checks the activity's result. Any step that triggers a load
 * must be followed by TestShop.settle before its list is read.
 */
package com.xm.cxl.wheat.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.TestShop;
import com.xm.cxl.wheat.stub.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Picking a district (J16): areas of the province, then the regions of the tapped area. */
@RunWith(RobolectricTestRunner.class)
public class ChangeAddressTest {
	private ShopServer server;

	@Before
	public void setUp() throws Exception {
		server = TestShop.start();
		TestShop.logIn(server, "1");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Reads the text of the first child of each row currently laid out and joins the texts with
	 * spaces. Each row must be a ViewGroup whose child 0 is a TextView.
	 */
	private static String names(ListView list) {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			names.append(((TextView) ((android.view.ViewGroup) list.getChildAt(i)).getChildAt(0)).getText()).append(' ');
		}
		return names.toString().trim();
	}

	@Test
	public void pickAreaThenRegionReturnsItsIdAndName() {
		ChangeAddress picker = Robolectric.buildActivity(ChangeAddress.class,
				new Intent(RuntimeEnvironment.getApplication(), ChangeAddress.class).putExtras(new Bundle())).setup().get();
		// Waits for the server's replies so the lists are filled before they are read.
		TestShop.settle(server);
		ListView areas = (ListView) picker.findViewById(R.id.ca_street);
		ListView regions = (ListView) picker.findViewById(R.id.ca_region);
		// The header joins the two place names with a tab.
		assertEquals("中国\t北京", ((TextView) picker.findViewById(R.id.ca_first)).getText().toString());
		assertEquals("朝阳区 海淀区", names(areas));
		assertEquals("望京街道 三里屯街道", names(regions)); // the first area's, loaded at once

		// Position 1 is the second area. Its regions replace the list only after the next settle.
		areas.performItemClick(areas.getChildAt(1), 1, 1);
		TestShop.settle(server);
		assertEquals("中关村街道", names(regions));
		// No settle follows this tap, so the result is set on the tap itself.
		regions.performItemClick(regions.getChildAt(0), 0, 0);
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		Intent result = shadowOf(picker).getResultIntent();
		// The id comes back as a string extra beside the name.
		assertEquals("7 中关村街道", result.getStringExtra("id") + " " + result.getStringExtra("name"));
	}
}
