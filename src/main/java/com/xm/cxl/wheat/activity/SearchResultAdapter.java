/*
 * Feeds SearchActivity's items list to a list view, building each row from the item_search_list
 * layout. Rows are recycled: a newly inflated view gets a SearchResultViewHolder stored as its
 * tag, and a reused view fetches it back, so findViewById runs once per inflated row. Each call
 * then fills the image, name, brief and price, and picks the badge icon from the watermark.
 */
package com.xm.cxl.wheat.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.SearchItem;

class SearchResultAdapter extends BaseAdapter {
    final SearchActivity activity;

    SearchResultAdapter(SearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Both branches return items.size(), since a size is never negative. An empty list gives 0
        // rows.
        if (activity.items.size() > 0)
            return activity.items.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        return activity.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so an id changes when items shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchResultViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent ignores the root layout params declared in
            // item_search_list.
            convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.item_search_list, null);
            holder = new SearchResultViewHolder(activity);
            holder.icon = (ImageView)convertView.findViewById(R.id.search_list_icon);
            holder.image = (ImageView)convertView.findViewById(R.id.search_list_img);
            holder.name = (TextView)convertView.findViewById(R.id.search_list_name);
            holder.brief = (TextView)convertView.findViewById(R.id.search_list_brief);
            holder.price = (TextView)convertView.findViewById(R.id.search_list_price);
            convertView.setTag(holder);
        } else {
            holder = (SearchResultViewHolder)convertView.getTag();
        }
        String watermark = activity.items.get(position).getWatermark();
        String thumb = activity.items.get(position).getThumb();
        String name = activity.items.get(position).getName();
        String brief = activity.items.get(position).getBrief();
        String price = activity.items.get(position).getPrice();
        // bitmapUtils.display draws the thumb URL into the row's image using the activity's shared
        // bitmapDisplay settings.
        activity.bitmapUtils.display(holder.image, thumb, activity.bitmapDisplay);
        holder.name.setText(name);
        holder.brief.setText(brief);
        // The price gets a fixed prefix ending in a tab. For example, "12.50" is shown as that
        // prefix, a tab, then "12.50".
        holder.price.setText((new StringBuilder()).append("\u00A5\t").append(price).toString());
        // "common" hides the badge but keeps its space. A watermark matching none of the four
        // values sets nothing, so a recycled row keeps its previous badge state.
        if (watermark.equals("common"))
            holder.icon.setVisibility(View.INVISIBLE);
        else
        if (watermark.equals("hot")) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(R.mipmap.hot_icon);
        } else
        if (watermark.equals("best")) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(R.mipmap.cu_icon);
        } else
        if (watermark.equals("new")) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(R.mipmap.new_icon);
        }
        return convertView;
    }
}
