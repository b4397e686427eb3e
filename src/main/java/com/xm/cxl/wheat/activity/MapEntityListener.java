/*
 * Entity callbacks from the tracing SDK for MapActivity. The add and failure callbacks show
 * toasts, and the entity-list result is handed to handleTraceResponse.
 */
package com.xm.cxl.wheat.activity;

import com.baidu.trace.OnEntityListener;

class MapEntityListener extends OnEntityListener {
	final MapActivity activity;
	
	MapEntityListener(MapActivity activity) {
		this.activity = activity;
	}
	
	// 添加entity回调
			@Override
			public void onAddEntityCallback(String arg0) {
				activity.showToast("添加entity回调接口消息 : " + arg0, null);
			}

			@Override
			public void onQueryEntityListCallback(String message) {
				// The raw message string is passed on unparsed. Parsing it is left to
				// handleTraceResponse.
				activity.handleTraceResponse(message);
			}

			@Override
			public void onRequestFailedCallback(String arg0) {
				activity.showToast("entity请求失败回调接口消息" + arg0, null);
			}
}
