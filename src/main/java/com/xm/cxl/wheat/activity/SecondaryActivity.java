/*
 * Category screen: it fetches the subcategories of the id passed in the launching intent and shows
 * them in a grid. Tapping a cell opens ThirdActivity with that subcategory's id and name. onCreate
 * calls initView before loadCategories, because loadCategories writes the title into titleTV,
 * which initView binds.
 */
package com.xm.cxl.wheat.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.bitmap.BitmapCommonUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.adapter.CategoryAdapter;
import com.xm.cxl.wheat.model.Category;
import com.xm.cxl.wheat.util.CacheDir;
import com.xm.cxl.wheat.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品分类
 *
 */
public class SecondaryActivity extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener{
	
	ProgressDialog pd;
	private TextView titleTV;
	private ImageView backIV;
	ImageView headerIV;
	private ImageView searchIV;
	
	private ScrollView sv;
	private MyGridView gv;
	BitmapUtils bitmapUtils;
	BitmapDisplayConfig bitmapDisplay;
	
	CategoryAdapter adapter;
	
	/**
	 * The backing list passed to CategoryAdapter; onItemClick indexes it by grid position, so its
	 * order must match the cells shown.
	 */
	List<Category> items = new ArrayList<Category>();
	
	/**
	 * 初始化
	 */
	private void initView(){
		//内存缓存取最大可用内存的1/8
		int memClass=(int)Runtime.getRuntime().maxMemory()/ 8;
		CacheDir cacheDir = new CacheDir(this, "picCache");
		bitmapUtils = new BitmapUtils(this,cacheDir.getPath(),memClass);
		bitmapDisplay = new BitmapDisplayConfig();
		bitmapDisplay.setBitmapMaxSize(BitmapCommonUtils.getScreenSize(this));
		
		//图片显示动画
		AlphaAnimation aa = new AlphaAnimation(0.1f,1.0f);
		aa.setDuration(500);
		bitmapDisplay.setAnimation(aa);
		
		backIV = (ImageView)findViewById(R.id.secondary_back);
		backIV.setOnClickListener(this);
		titleTV = (TextView)findViewById(R.id.second_title);
		headerIV = (ImageView)findViewById(R.id.second_img);
		searchIV = (ImageView)findViewById(R.id.second_search);
		searchIV.setOnClickListener(this);
		
		gv = (MyGridView)findViewById(R.id.secondary_gv);
		adapter = new CategoryAdapter(this, items);
		gv.setAdapter(adapter);
		gv.setOnItemClickListener(this);
		
		sv = (ScrollView)findViewById(R.id.sec_scroll);
		// The scroll view starts 20 pixels down from the top.
		sv.smoothScrollTo(0, 20);
	}
	
	/**
	 * 请求分类数据
	 */
	private void loadCategories(){
		pd = ProgressDialog.show(this, "", "请稍候");
		HttpUtils httpUtils = new HttpUtils();
		//获取上一页面传递过来的数据
		Bundle bundle = getIntent().getExtras();
		// The launching intent must carry extras holding "name" and "cid"; getExtras() returns
		// null when no extras were set, and getString on it would then throw.
		String typeName = bundle.getString("name");
		titleTV.setText(typeName);
		
		String typeID = bundle.getString("cid");
		// The cid becomes the id query value, so cid "12" requests the URL ending in "&id=12".
		httpUtils.send(HttpMethod.GET, "http://mall.example/index.php?m=default&c=category&a=all&id="+typeID, new SecondaryCategoryCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_secondary);
		
		initView();
		loadCategories();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.secondary_back:
			finish();
			break;
			
		case R.id.second_search:
			startActivity(new Intent(SecondaryActivity.this,SearchActivity.class));
			// Zero resource ids turn off the enter and exit transition animations.
			overridePendingTransition(0, 0);
			
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(SecondaryActivity.this,ThirdActivity.class);
		Bundle bundle = new Bundle();
		
		String cid = items.get(position).getId();
		String name = items.get(position).getName();
		// ThirdActivity receives the tapped item's id and name under the keys "cat_id" and
		// "cat_name".
		bundle.putString("cat_id", cid);
		bundle.putString("cat_name",name);
		intent.putExtras(bundle);
		startActivity(intent);
	}

}
