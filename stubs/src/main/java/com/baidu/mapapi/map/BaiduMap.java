/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: a plain renderer that
 * keeps what the app puts on the map.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

/** The map controller: keeps its status and the overlays added since the last clear(). */
public class BaiduMap {
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private MapStatus mapStatus;

	public synchronized Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.build();
		overlays.add(overlay);
		return overlay;
	}

	public synchronized void clear() {
		overlays.clear();
	}

	public synchronized void setMapStatus(MapStatusUpdate update) {
		mapStatus = update.status;
	}

	public synchronized MapStatus getMapStatus() {
		return mapStatus;
	}

	/** What the map shows now, in the order it was added. */
	public synchronized List<Overlay> getOverlays() {
		return new ArrayList<Overlay>(overlays);
	}
}
