/*
 * Supplies one order's goods thumbnails to its grid in NOTakegoodsActivity. Each cell is inflated
 * once from the shared grid-item layout and keeps its ImageView in a TakegoodsImageHolder tag. The
 * activity's imageLoader then fills it using the activity's bitmapDisplayer. The given list is
 * kept by reference and must contain NoGetImage entries, since getView reads each one's goods
 * thumbnail.
 */
package com.xm.cxl.wheat.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.NoGetImage;

import java.util.List;

class TakegoodsImageAdapter extends BaseAdapter {
	final NOTakegoodsActivity activity;
	private List<NoGetImage> items;

	public TakegoodsImageAdapter(NOTakegoodsActivity  activity,
			List items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size() > 0 ? items.size() : 0;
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
		View v = convertView;
		TakegoodsImageHolder holder;
		if (v == null) {
			v = LayoutInflater.from(activity.getApplicationContext()).inflate(
					R.layout.item_nopay_gv, null);
			holder = new TakegoodsImageHolder(activity);
			holder.imageView = (ImageView) v.findViewById(R.id.orders_img);
			v.setTag(holder);
		} else {
			holder = (TakegoodsImageHolder) v.getTag();
		}
		// The thumbnail string is handed to the loader unchanged.
		String goodsThumb = items.get(position).getGoodsThumb();
		activity.imageLoader.display(holder.imageView, goodsThumb,
				activity.bitmapDisplayer);
		return v;
	}

}
