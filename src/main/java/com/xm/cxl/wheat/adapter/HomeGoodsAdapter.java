/*
 * Adapter rendering GridItemBean entries as thumbnail, name and price, reading the caller's list
 * directly so that count and rows follow it.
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
import com.xm.cxl.wheat.model.GridItemBean;
import com.xm.cxl.wheat.util.CacheDir;

import java.util.List;

/**
 * 首页商品（精品推荐、新品上市、热销商品）
 */
public class HomeGoodsAdapter extends BaseAdapter {
	private Context context;
	private List<GridItemBean> items;
	private BitmapUtils bitmapUtils;

	public HomeGoodsAdapter(Context context, List<GridItemBean> items) {
		this.context = context;
		this.items = items;
		// A private BitmapUtils per adapter, caching to the picCache folder with one eighth of the
		// heap limit in memory.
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views are reused as they are; a new row is inflated only when none is offered.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_home_goods, null);
		}
		GridItemBean item = items.get(position);
		bitmapUtils.display(convertView.findViewById(R.id.home_goods_img), item.getThumb());
		((TextView) convertView.findViewById(R.id.home_goods_name)).setText(item.getName());
		((TextView) convertView.findViewById(R.id.home_goods_price)).setText("\u00A5" + item.getPrice());
		return convertView;
	}
}
