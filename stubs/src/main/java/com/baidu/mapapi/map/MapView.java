/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: a plain renderer that
 * keeps what the app puts on the map.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The map view; inflatable from a layout. */
public class MapView extends FrameLayout {
	private final BaiduMap map = new BaiduMap();

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiduMap getMap() {
		return map;
	}

	/**
	 * Does nothing here; in the Baidu SDK it shows or hides the zoom buttons.
	 */
	public void showZoomControls(boolean show) {
	}

	/** The activity's lifecycle, which the real view forwards to the map engine; nothing to pause or free here. */
	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}
}
