/*
 * Shows one order's goods thumbnails in a grid. Each cell is a square image sized to a fifth of
 * the display width. Cells are reused through an OrderImageViewHolder stored in the view tag, and
 * images are loaded through the activity's shared imageLoader and bitmapDisplayer.
 */
package com.xm.cxl.wheat.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.OrdersImage;

import java.util.List;

class OrderImageAdapter extends BaseAdapter {
	private List<OrdersImage> images;
	final MyOrdersActivity activity;

	public OrderImageAdapter(MyOrdersActivity activity, List<OrdersImage> images) {
		this.activity = activity;
		this.images = images;
	}

	@Override
	public int getCount() {
		// Gives the same result as images.size(): an empty list gives an empty grid.
		return images.size() > 0 ? images.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderImageViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(
					R.layout.item_nopay_gv, null);
			holder = new OrderImageViewHolder(activity);
			holder.image = (ImageView) convertView.findViewById(R.id.orders_img);
			WindowManager wm = (WindowManager) activity
					.getSystemService(Context.WINDOW_SERVICE);
			// The size is computed only when a cell is inflated. Example: a display 1080 pixels
			// wide gives 1080 / 5 = 216, so each thumbnail is 216 by 216 pixels.
			int width = wm.getDefaultDisplay().getWidth();
			ViewGroup.LayoutParams params = holder.image.getLayoutParams();
			params.width = width / 5;
			params.height = width / 5;
			holder.image.setLayoutParams(params);
			convertView.setTag(holder);
		} else {
			holder = (OrderImageViewHolder) convertView.getTag();
		}
		// The image is set again on every bind, because a reused cell still shows the previous
		// position's thumbnail.
		String url = images.get(position).getGoodsThumb();
		activity.imageLoader.display(holder.image, url,
				activity.bitmapDisplayer);
		return convertView;
}
}
