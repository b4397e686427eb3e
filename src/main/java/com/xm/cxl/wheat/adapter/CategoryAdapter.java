/*
 * Grid adapter that shows each Category's image and name. It holds the caller's list by reference,
 * so changes to that list appear after the usual data-set change notice.
 */
package com.xm.cxl.wheat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.Category;
import com.xm.cxl.wheat.util.CacheDir;

import java.util.List;

/**
 * 分类（图片和名称）：首页分类导航、二级分类
 */
public class CategoryAdapter extends BaseAdapter {
	private Context context;
	private List<Category> items;
	private BitmapUtils bitmapUtils;

	public CategoryAdapter(Context context, List<Category> items) {
		this.context = context;
		this.items = items;
		// Each adapter builds its own BitmapUtils with a disk cache folder and a memory cache of
		// one eighth of the heap limit.
		bitmapUtils = new BitmapUtils(context, new CacheDir(context, "picCache").getPath(),
				(int) Runtime.getRuntime().maxMemory() / 8);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_secondary_gv, null);
		}
		Category item = items.get(position);
		bitmapUtils.display(convertView.findViewById(R.id.secondary_gv_img), item.getCatImage());
		((TextView) convertView.findViewById(R.id.secondary_gv_name)).setText(item.getName());
		return convertView;
	}
}
