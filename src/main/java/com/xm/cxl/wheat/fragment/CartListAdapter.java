/*
 * Adapter that draws the shop fragment's cartItems as rows, reading the list on every call instead
 * of keeping its own copy. Each row reuses a ShopViewHolder stored as the view tag and shows the
 * thumbnail, name, price and count. Each row also gets two fresh click listeners: one posts an
 * add-to-cart for the goods id, the other is a CartUpdateClickListener for the record id.
 */
package com.xm.cxl.wheat.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm.cxl.wheat.R;

class CartListAdapter extends BaseAdapter {
    final ShopFragment fragment ;


    CartListAdapter(ShopFragment shopFragment) {
        this.fragment = shopFragment;
    }

    @Override
    public int getCount() {
        // This gives the same result as size(), because a list size is never negative. An empty
        // list gives zero rows.
        return fragment.cartItems.size() > 0 ? fragment.cartItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return fragment.cartItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopViewHolder viewHolder = null;
        // Only new rows inflate the layout and look up the child views. Recycled rows take their
        // holder from the tag set below, which avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getContext()).inflate(
                    R.layout.item_shop_list, null);
            viewHolder = new ShopViewHolder(fragment);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.shop_list_img);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.shop_list_name);
            viewHolder.descView = (TextView) convertView.findViewById(R.id.shop_list_price);
            viewHolder.arrowView = (ImageView) convertView.findViewById(R.id.shop_list_add);
            viewHolder.cartIcon = (ImageView) convertView.findViewById(R.id.shop_list_minus);
            viewHolder.countView = (TextView) convertView.findViewById(R.id.shop_list_count);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ShopViewHolder) convertView.getTag();
        }
        String imgURL = fragment.cartItems.get(position).getThumb();
        String name = fragment.cartItems.get(position).getName();
        String price = fragment.cartItems.get(position).getPrice();
        String count = fragment.cartItems.get(position).getNumber();
        String recId = fragment.cartItems.get(position).getRecId();
        String goodsId = fragment.cartItems.get(position).getGoodsId();

        // Images load through the fragment's shared cache and display config.
        fragment.imageCache.display(viewHolder.iconView, imgURL, fragment.imageDisplayConfig);
        viewHolder.titleView.setText(name);
        viewHolder.descView.setText("¥" + "\t\t" + price);
        viewHolder.countView.setText(count);

        // Listeners are replaced on every bind, so a recycled row acts on its current item and not
        // on the one it showed before.
        viewHolder.arrowView.setOnClickListener(new AddToCartClickListener(this, goodsId, viewHolder));
        viewHolder.cartIcon.setOnClickListener(new CartUpdateClickListener(this, recId, viewHolder));

        return convertView;
    }
}
