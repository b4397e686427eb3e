package com.xm.cxl.wheat.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.Category;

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
    public Object getItem(int paramInt)
    {
        return activity.categories.get(paramInt);
    }

    @Override
    public long getItemId(int paramInt)
    {
        return paramInt;
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        CategoryViewHolder localCategoryViewHolder;
        if (paramView == null)
        {
            paramView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.item_category_list, null);
            localCategoryViewHolder = new CategoryViewHolder(activity);
            localCategoryViewHolder.label = ((TextView)paramView.findViewById(R.id.tv_category_list));
            paramView.setTag(localCategoryViewHolder);
        }
        else
        {
            localCategoryViewHolder = (CategoryViewHolder)paramView.getTag();
        }
        String str = ((Category)activity.categories.get(paramInt)).getName();
        localCategoryViewHolder.label.setText(str);
        if (activity.currentTab == paramInt)
        {
            paramView.setBackgroundResource(R.drawable.drawable_common_category_list_s);
            localCategoryViewHolder.label.setTextColor(activity.getResources().getColor(R.color.green));
        }
        else
        {
            paramView.setBackgroundResource(R.drawable.drawable_common_category_list);
            localCategoryViewHolder.label.setTextColor(activity.getResources().getColor(R.color.font));
        }
        return paramView;
    }
}
