/*
 * Adapter that shows activity.goodsList in the settlement list. It reads the list on every call,
 * so after goods are added a call to notifyDataSetChanged is enough to redraw. A new row is
 * inflated and its views are cached in a SettleItemHolder stored as the row's tag. Recycled rows
 * reuse that holder and are only refilled.
 */
package com.xm.cxl.wheat.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.CartGoods;

class SettleListAdapter extends BaseAdapter {
    final SettlementActivity activity;
    SettleListAdapter(SettlementActivity settlementActivity)
    {
        super();
        activity = settlementActivity;
    }

    public int getCount()
    {
        return this.activity.goodsList.size() > 0 ? this.activity.goodsList.size() : 0;
    }

    public Object getItem(int position)
    {
        return this.activity.goodsList.get(position);
    }

    public long getItemId(int position)
    {
        // The row id is the position, so ids change whenever items shift.
        return position;
    }

    public View getView(int position, View view, ViewGroup parent)
    {
        SettleItemHolder holder;
        if (view == null)
        {
            LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
            // Inflating with a null parent means the root's layout params from the XML are not
            // applied.
            view = inflater.inflate(R.layout.item_settle_list, null);
            holder = new SettleItemHolder(activity);
            holder.image = ((ImageView) view.findViewById(R.id.settle_list_img));
            holder.name = ((TextView) view.findViewById(R.id.settle_list_name));
            holder.price = ((TextView) view.findViewById(R.id.settle_list_price));
            holder.count = ((TextView) view.findViewById(R.id.settle_list_count));
            view.setTag(holder);
        }else
        {
            // Rebinding a recycled row only works because every row this adapter creates stores
            // its holder as the tag.
            holder = (SettleItemHolder) view.getTag();
        }
        String imageUrl = this.activity.goodsList.get(position).getThumb();
        String name = this.activity.goodsList.get(position).getGoodsName();
        String price = this.activity.goodsList.get(position).getGoodsPrice();
        String count = this.activity.goodsList.get(position).getGoodsNumber();
        // bitmapUtils gets the image view and the URL on every bind, so a recycled row is pointed
        // at the new thumbnail.
        activity.bitmapUtils.display(holder.image, imageUrl);
        holder.name.setText(name);
        holder.price.setText("\u00A5\t" + price);
        // For example, a goods number of "3" is shown as "x3".
        holder.count.setText("x" + count);
        return view;
    }

}
