/*
 * Feeds one order's thumbnails into the row's grid, loading each goods_thumb URL with the
 * fragment's image loader and bitmap config. Cells are square and a fifth of the display width.
 * They are sized once when a cell is inflated, then reused through OrderImageHolder.
 */
package com.xm.cxl.wheat.fragment;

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

class OrderThumbAdapter extends BaseAdapter {


    private List<OrdersImage> images;

    final IndentFragment indentFragment;

    /**
     * The raw List is stored in a typed field, and its elements are later read as OrdersImage.
     */
    public OrderThumbAdapter(IndentFragment indentFragment, List images) {

        this.indentFragment = indentFragment;

        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size() > 0 ? images.size():0;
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
        OrderImageHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(indentFragment.getContext()).inflate(R.layout.item_nopay_gv,null);
            holder = new OrderImageHolder(indentFragment);
            holder.imageView = (ImageView) convertView.findViewById(R.id.orders_img);

            WindowManager wm = (WindowManager) indentFragment.getContext().getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();

            ViewGroup.LayoutParams imageParaps = holder.imageView.getLayoutParams();
            // For example, a display 1080 px wide gives 216 by 216 px cells; integer division
            // drops any remainder.
            imageParaps.width = width / 5;
            imageParaps.height =width / 5;
            holder.imageView.setLayoutParams(imageParaps);

            convertView.setTag(holder);
        }else {
            holder = (OrderImageHolder) convertView.getTag();
        }
        String goodsThumb = images.get(position).getGoodsThumb();
        indentFragment.imageLoader.display(holder.imageView,goodsThumb,indentFragment.bitmapConfig);

        return convertView;
    }
}
