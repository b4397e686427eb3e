/*
 * Renders ThirdActivity's goods list as item_third_list rows. Each row shows the thumbnail, loaded
 * through the activity's image loader, plus the name, discount, price, brief and a watermark tag
 * icon. Rows are recycled with a GoodsViewHolder kept as the view tag. Each bind attaches new
 * listeners for the current position: the image opens the details screen and the add button starts
 * an add-to-cart request.
 */
package com.xm.cxl.wheat.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm.cxl.wheat.R;

class GoodsListAdapter extends BaseAdapter {
    final ThirdActivity activity;

    GoodsListAdapter(ThirdActivity thirdActivity) {
        this.activity = thirdActivity;
    }

    @Override
    public int getCount()
    {
        return activity.goods.size();
    }

    @Override
    public Object getItem(int position)
    {
        return activity.goods.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, matching the position-based lookups in the click
        // listeners.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        GoodsViewHolder holder;
        if (convertView == null)
        {
            // Only new rows look up their eight child views; recycled rows take them from the tag.
            convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.item_third_list, null);
            holder = new GoodsViewHolder(activity);
            holder.tagIcon = ((ImageView)convertView.findViewById(R.id.third_list_icon));
            holder.image = ((ImageView)convertView.findViewById(R.id.third_list_img));
            holder.name = ((TextView)convertView.findViewById(R.id.third_list_name));
            holder.price = ((TextView)convertView.findViewById(R.id.third_list_price));
            holder.addButton = ((ImageView)convertView.findViewById(R.id.third_list_add));
            holder.minusButton = ((ImageView)convertView.findViewById(R.id.third_list_minus));
            holder.discount = ((TextView)convertView.findViewById(R.id.third_list_dz));
            holder.brief = ((TextView)convertView.findViewById(R.id.third_list_brief));
            convertView.setTag(holder);
        }
        else
        {
            holder = (GoodsViewHolder)convertView.getTag();
        }
        // Values are read by position from the shared list, which the goods callbacks append to
        // before notifying this adapter.
        String watermark = activity.goods.get(position).getWatermarkType();
        String thumb = activity.goods.get(position).getGoodsThumb();
        String name = activity.goods.get(position).getGoodsName();
        String price = activity.goods.get(position).getShopPrice();
        String discount = activity.goods.get(position).getDiscount();
        String brief = activity.goods.get(position).getGoodsBrief();
        // displayConfig comes from the activity, so every row loads its thumbnail with the same
        // settings.
        activity.imageLoader.display(holder.image, thumb, activity.displayConfig);
        holder.name.setText(name);
        // The unit and currency marks are added here; for example, discount 8.5 shows as 8.5折 and
        // price 12 as ¥12.
        holder.discount.setText(discount + "折");
        holder.price.setText("¥" + price);
        holder.brief.setText(brief);
        // common hides the icon with INVISIBLE, which keeps its space in the layout; hot, best and
        // new each show their own icon.
        if (watermark.equals("common"))
            holder.tagIcon.setVisibility(View.INVISIBLE);
        else if (watermark.equals("hot"))
        {
            holder.tagIcon.setVisibility(View.VISIBLE);
            holder.tagIcon.setImageResource(R.mipmap.hot_icon);
        }
        else if (watermark.equals("best"))
        {
            holder.tagIcon.setVisibility(View.VISIBLE);
            holder.tagIcon.setImageResource(R.mipmap.cu_icon);
        }
        else if (watermark.equals("new"))
        {
            holder.tagIcon.setVisibility(View.VISIBLE);
            holder.tagIcon.setImageResource(R.mipmap.new_icon);
        }
        // Listeners are replaced on every bind, so a recycled view acts on its new position rather
        // than the one it was created for.
        holder.image.setOnClickListener(new GoodsDetailClickListener(activity, position));
        holder.addButton.setOnClickListener(new AddToCartClickListener(activity, position));
        return convertView;
    }
}
