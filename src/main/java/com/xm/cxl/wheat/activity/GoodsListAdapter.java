package com.xm.cxl.wheat.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.GoodsItem;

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
    public Object getItem(int paramInt)
    {
        return activity.goods.get(paramInt);
    }

    @Override
    public long getItemId(int paramInt)
    {
        return paramInt;
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        GoodsViewHolder localGoodsViewHolder;
        if (paramView == null)
        {
            paramView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.item_third_list, null);
            localGoodsViewHolder = new GoodsViewHolder(activity);
            localGoodsViewHolder.tagIcon = ((ImageView)paramView.findViewById(R.id.third_list_icon));
            localGoodsViewHolder.image = ((ImageView)paramView.findViewById(R.id.third_list_img));
            localGoodsViewHolder.name = ((TextView)paramView.findViewById(R.id.third_list_name));
            localGoodsViewHolder.price = ((TextView)paramView.findViewById(R.id.third_list_price));
            localGoodsViewHolder.addButton = ((ImageView)paramView.findViewById(R.id.third_list_add));
            localGoodsViewHolder.minusButton = ((ImageView)paramView.findViewById(R.id.third_list_minus));
            localGoodsViewHolder.discount = ((TextView)paramView.findViewById(R.id.third_list_dz));
            localGoodsViewHolder.brief = ((TextView)paramView.findViewById(R.id.third_list_brief));
            paramView.setTag(localGoodsViewHolder);
        }
        else
        {
            localGoodsViewHolder = (GoodsViewHolder)paramView.getTag();
        }
        String str1 = ((GoodsItem)activity.goods.get(paramInt)).getWatermarkType();
        String str2 = ((GoodsItem)activity.goods.get(paramInt)).getGoodsThumb();
        String str3 = ((GoodsItem)activity.goods.get(paramInt)).getGoodsName();
        String str4 = ((GoodsItem)activity.goods.get(paramInt)).getShopPrice();
        String str5 = ((GoodsItem)activity.goods.get(paramInt)).getDiscount();
        String str6 = ((GoodsItem)activity.goods.get(paramInt)).getGoodsBrief();
        activity.imageLoader.display(localGoodsViewHolder.image, str2, activity.displayConfig);
        localGoodsViewHolder.name.setText(str3);
        localGoodsViewHolder.discount.setText(str5 + "折");
        localGoodsViewHolder.price.setText("¥" + str4);
        localGoodsViewHolder.brief.setText(str6);
        if (str1.equals("common"))
            localGoodsViewHolder.tagIcon.setVisibility(4);
        else if (str1.equals("hot"))
        {
            localGoodsViewHolder.tagIcon.setVisibility(0);
            localGoodsViewHolder.tagIcon.setImageResource(R.mipmap.hot_icon);
        }
        else if (str1.equals("best"))
        {
            localGoodsViewHolder.tagIcon.setVisibility(0);
            localGoodsViewHolder.tagIcon.setImageResource(R.mipmap.cu_icon);
        }
        else if (str1.equals("new"))
        {
            localGoodsViewHolder.tagIcon.setVisibility(0);
            localGoodsViewHolder.tagIcon.setImageResource(R.mipmap.new_icon);
        }
        localGoodsViewHolder.image.setOnClickListener(new GoodsDetailClickListener(activity, paramInt));
        localGoodsViewHolder.addButton.setOnClickListener(new AddToCartClickListener(activity, paramInt));
        return paramView;
    }
}
