/*
 * Shows the tracked position of a named entity on a map. onCreate initializes the map SDK before
 * inflating the layout, reads the "staffe" extra as the entity name, and creates the trace client
 * and MapEntityListener. It then queries the entity list from the last 12 hours.
 * handleTraceResponse appends each location to the static points list and redraws a marker, and
 * once there are at least two points it also draws a red polyline. Because this state is static,
 * the route carries over to a new instance as long as the entity name is unchanged.
 */
package com.xm.cxl.wheat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.OnEntityListener;
import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.util.JsonUtil;
import com.xm.cxl.wheat.util.LocationResult;

import java.util.ArrayList;
import java.util.List;

public class MapActivity extends Activity {
	protected static OverlayOptions markerOptions;
	private static BitmapDescriptor markerIcon;
	
	/**
	 * 地图控件
	 */
	protected static MapView mapView = null;
	
	/**
	 * 地图管理
	 */
	protected static BaiduMap baiduMap = null;
	
	/**
	 * 实体名称
	 */
	protected static String entityName = null;
	
	/**
	 * 鹰眼服务ID
	 */
	protected static long serviceId = 0L;
	
	/**
	 * 轨迹服务
	 */
	protected static LBSTraceClient traceClient = null;
	
	/**
	 * 轨迹服务监听器
	 */
	protected static OnEntityListener entityListener = null;
	
	/**
	 * 轨迹点集合
	 */
	private static PolylineOptions routeOptions = null;
	
	/**
	 * 对应轨迹点集合
	 */
	private static List<LatLng> points = new ArrayList<LatLng>();
	
	/**
	 * 地图状态更新管理
	 */
	protected static MapStatusUpdate mapStatusUpdate = null;

	protected static Context appContext = null;
	
	private ImageView backButton;
	/**
	 * 查询轨迹
	 */
	private void queryTrace() {
		String serviceName = entityName;
		Log.i("------entityNames------", serviceName);
		// The current time in seconds minus 43200 s (12 hours) gives the start of the query
		// window. For example, now = 1,000,000 gives a start of 956,800.
		long currentTime = System.currentTimeMillis() / 1000;
		// 查询最近12小时
		int startTime = (int) (currentTime - 43200);
		// The reply arrives through entityListener, not as a return value.
		traceClient.queryEntityList(serviceId, serviceName, "", 0,
				startTime, 1000, 1, entityListener);
	}
	
	private void showPoint(LatLng latLng) {
		// All overlays are removed first, then drawOverlays adds back the map status, the route
		// and the marker. This leaves one marker per redraw rather than one per point.
		baiduMap.clear();
		
		MapStatus.Builder builder = new MapStatus.Builder();
		builder.target(latLng).zoom(18.0f);
		mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
		
		markerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding);
		markerOptions = new MarkerOptions().position(latLng).icon(markerIcon).zIndex(9).draggable(true);
		
		// A polyline is built only for 2 to 10000 points. With the first point, routeOptions stays
		// null and only the marker is drawn; from the second point onward a fresh line is built.
		// Above 10000 points, the last line built is reused.
		if (points.size() >= 2 && points.size() <= 10000) {
			routeOptions = new PolylineOptions().width(10).color(Color.RED).points(points);
		}
		
		drawOverlays();
	}
	
	/**
	 * 处理轨迹结果
	 */
	void handleTraceResponse(String response) {
		LocationResult trackResult = JsonUtil.fromJson(response, LocationResult.class);				
		// A null parse result or a non-zero code is ignored without any message; only code 0 with
		// a null location shows the "no track points" toast.
		if( null != trackResult && trackResult.getCode() == 0) {
			LatLng curLatLng = trackResult.getLocation();
			
			if (null != curLatLng) {
				points.add(curLatLng);
				
				showPoint(curLatLng);
			} else {
				showToast("当前查询无轨迹点", null);
			}
		}
	}
	
	/**
	 * 显示Toast
	 */
	void showToast(String message, Integer color) {
		// The toast is posted to the main looper, so showToast can be called from the trace
		// listener's thread.
		Handler handler = new Handler(getApplicationContext().getMainLooper());
		handler.post(new ShowToastRunnable(this, message));
	}
	
	private void initMap() {
		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		
		mapView.showZoomControls(false);
		
		backButton = (ImageView) findViewById(R.id.map_back);
		backButton.setOnClickListener(new MapBackClickListener(this));
	}
	
	/**
	 * 设置轨迹服务监听器
	 */
	private void createListener() {
		entityListener = new MapEntityListener(this);
	}
	
	/**
	 * 绘制覆盖物
	 */
	private void drawOverlays() {
		if (null != mapStatusUpdate) {
			baiduMap.setMapStatus(mapStatusUpdate);
		}
		
		if (null != routeOptions) {
			baiduMap.addOverlay(routeOptions);
		}
		
		if (null != markerOptions) {
			baiduMap.addOverlay(markerOptions);
		}
	}
	
	/**
	 * 设置请求协议
	 */
	private void setProtocol() {
		traceClient.setProtocolType(1);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// SDKInitializer must run before setContentView, because the layout contains the MapView.
		SDKInitializer.initialize(getApplicationContext());
		
		setContentView(R.layout.activity_map);
		
		appContext = getApplicationContext();
		
		Intent intent = getIntent();
		
		String entityName = intent.getExtras().getString("staffe");
		
		traceClient = new LBSTraceClient(appContext);
		// Calling equals on the new name requires the "staffe" extra to be non-null. When the name
		// differs from the stored one, the old points and route are dropped; when it matches, they
		// are kept and extended.
		if (!entityName.equals(MapActivity.entityName)) {
			points.clear();
			routeOptions = null;
		}
		MapActivity.entityName = entityName;
		
		initMap();
		
		createListener();
		
		queryTrace();
		
		setProtocol();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// MapView needs its host's resume, pause and destroy passed on, so each lifecycle method
		// forwards to it.
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}
}
