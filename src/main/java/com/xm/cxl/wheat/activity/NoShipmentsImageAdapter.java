/*
 * Feeds one order's goods thumbnails to that order's grid. Each cell is inflated once from the
 * shared grid-item layout and keeps its ImageView in a NoShipmentsImageHolder tag. The activity's
 * imageLoader then fills it using the activity's bitmapDisplayer. The list passed in is kept by
 * reference and must contain NoShipImage entries.
 */
package com.xm.cxl.wheat.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.NoShipImage;

import java.util.List;

class NoShipmentsImageAdapter extends BaseAdapter {
	final NOShipmentsActivity activity;
	private List<NoShipImage> items;

	public NoShipmentsImageAdapter(NOShipmentsActivity activity,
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
		NoShipmentsImageHolder holder;
		if (v == null) {
			v = LayoutInflater.from(activity.getApplicationContext()).inflate(
					R.layout.item_nopay_gv, null);
			holder = new NoShipmentsImageHolder(activity);
			holder.imageView = (ImageView) v.findViewById(R.id.orders_img);
			v.setTag(holder);
		} else {
			holder = (NoShipmentsImageHolder) v.getTag();
		}
		// The goods_thumb string from the server goes to the loader unchanged, with no base
		// address added.
		String goodsThumb = items.get(position).getGoodsThumb();
		activity.imageLoader.display(holder.imageView, goodsThumb,
				activity.bitmapDisplayer);
		return v;
	}

}
