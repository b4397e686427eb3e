/*
 * Supplies the thumbnail grid inside one order row. It wraps that order's list of NoEvaluateImage
 * items. For each cell it inflates a new item_nopay_gv view or reuses one, then has the activity's
 * shared image loader display the item's thumbnail with the activity's bitmap displayer.
 */
package com.xm.cxl.wheat.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.NoEvaluateImage;

import java.util.List;

class NoEvaluateImageAdapter extends BaseAdapter {

	/**
	 * Thumbnails of a single order, taken from one entry of activity.orderItems.
	 */
	private List<NoEvaluateImage> items;
	final NOEvaluateActivity activity;

	public NoEvaluateImageAdapter(final NOEvaluateActivity activity,
			List<NoEvaluateImage> items) {
		super();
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
	public View getView(int position, View view, ViewGroup parent) {
		NoEvaluateImageHolder holder = null;
		// Only new cells are inflated and searched for their ImageView; a recycled cell already
		// carries its holder in the view tag.
		if (view == null) {
			view = LayoutInflater.from(activity.getApplicationContext())
					.inflate(R.layout.item_nopay_gv, null);
			holder = new NoEvaluateImageHolder(this.activity);
			holder.imageView = (ImageView) view.findViewById(R.id.orders_img);
			view.setTag(holder);
		} else {
			holder = (NoEvaluateImageHolder) view.getTag();
		}
		String image = items.get(position).getGoodsThumb();
		activity.imageLoader.display(holder.imageView, image,
				activity.bitmapDisplayer);
		return view;
	}
}
