/*
 * Adapter for the goods of one order in DdxqFragment, reading the fragment's items list live. Rows
 * are recycled through an OrderGoodsViewHolder kept in the view tag. Each bind sets the name, the
 * price with a currency prefix and the count prefixed by "x", then loads the image through the
 * fragment's loader and bitmap config.
 */
package com.xm.cxl.wheat.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm.cxl.wheat.R;

class OrderGoodsAdapter extends BaseAdapter {
    final DdxqFragment fragment ;

    OrderGoodsAdapter(DdxqFragment ddxqFragment) {
        this.fragment = ddxqFragment;
    }

    @Override
    public int getCount() {
        // This is the same as items.size(); an empty list gives no rows.
        return fragment.items.size() > 0 ? fragment.items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return fragment.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderGoodsViewHolder viewHolder = null;
        // Only new rows inflate the layout and look up the four child views. Reused rows fetch the
        // holder from their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getContext()).inflate(
                    R.layout.item_ddxq_lv, null);
            viewHolder = new OrderGoodsViewHolder(fragment);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.ddxq_goods_img);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.ddxq_goods_name);
            viewHolder.priceView = (TextView) convertView.findViewById(R.id.ddxq_goods_price);
            viewHolder.countView = (TextView) convertView.findViewById(R.id.ddxq_goods_count);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OrderGoodsViewHolder) convertView.getTag();
        }

        String name = fragment.items.get(position).getName();
        String price = fragment.items.get(position).getPrice();
        String count = fragment.items.get(position).getCount();
        String imgURL = fragment.items.get(position).getImage();

        viewHolder.titleView.setText(name);
        // For example, a price of "9.90" is shown as the currency sign, a tab, then 9.90, and a
        // count of "3" is shown as x3.
        viewHolder.priceView.setText("￥" + "\t" + price);
        viewHolder.countView.setText("x" + count);

        fragment.imageLoader.display(viewHolder.iconView,imgURL,fragment.bitmapConfig);

        return convertView;
    }
}
