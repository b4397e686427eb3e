package com.xm.cxl.wheat.activity;

import android.os.Looper;
import android.widget.Toast;

import com.baidu.trace.OnEntityListener;

class MapEntityListener extends OnEntityListener {
	final MapActivity activity;
	
	MapEntityListener(MapActivity activity) {
		this.activity = activity;
	}
	
	// 添加entity回调
			@Override
			public void onAddEntityCallback(String arg0) {
				Looper.prepare();
				Toast.makeText(activity.getApplicationContext(),
						"添加entity回调接口消息 : " + arg0, Toast.LENGTH_SHORT).show();
				Looper.loop();
			}

			@Override
			public void onQueryEntityListCallback(String message) {
				activity.handleTraceResponse(message);
			}

			@Override
			public void onRequestFailedCallback(String arg0) {
				Looper.prepare();
				Toast.makeText(activity.getApplicationContext(), 
						"entity请求失败回调接口消息" + arg0, 
						Toast.LENGTH_SHORT).show();
				Looper.loop();
			}
}
