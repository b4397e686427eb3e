/*
 * Binds ThirdActivity's categories list to item_category_list rows, one label per row. The row
 * whose index equals activity.currentTab gets the selected background and green text. Rows are
 * recycled through a CategoryViewHolder stored as the view tag. Because getView reads currentTab,
 * a new selection shows only when the list redraws its rows.
 */
package com.xm.cxl.wheat.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xm.cxl.wheat.R;

class CategoryAdapter extends BaseAdapter {
    final ThirdActivity activity;

    CategoryAdapter(ThirdActivity thirdActivity) {
        this.activity = thirdActivity;
    }

    @Override
    public int getCount()
    {
        return activity.categories.size();
    }

    @Override
    public Object getItem(int position)
    {
        return activity.categories.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so ids follow list order rather than the categories
        // themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        CategoryViewHolder holder;
        // Only a freshly inflated row looks up its TextView; recycled rows reuse the holder taken
        // from the tag.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.item_category_list, null);
            holder = new CategoryViewHolder(activity);
            holder.label = ((TextView)convertView.findViewById(R.id.tv_category_list));
            convertView.setTag(holder);
        }
        else
        {
            holder = (CategoryViewHolder)convertView.getTag();
        }
        String name = activity.categories.get(position).getName();
        holder.label.setText(name);
        // Both branches set the background and the color so a recycled row loses an earlier
        // highlight. For example, with currentTab 2, row 2 is green and rows 0, 1 and 3 use the
        // font color.
        if (activity.currentTab == position)
        {
            convertView.setBackgroundResource(R.drawable.drawable_common_category_list_s);
            holder.label.setTextColor(activity.getResources().getColor(R.color.green));
        }
        else
        {
            convertView.setBackgroundResource(R.drawable.drawable_common_category_list);
            holder.label.setTextColor(activity.getResources().getColor(R.color.font));
        }
        return convertView;
    }
}
