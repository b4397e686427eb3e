/*
 * Shows the product thumbnails of one refund order in the row's grid, one ImageView per
 * NoShipImage in the list given to the constructor. Cells are inflated once and reused through
 * RefundImageViewHolder, and each thumbnail is loaded through the activity's bitmapUtils.
 */
package com.xm.cxl.wheat.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.xm.cxl.wheat.R;
import com.xm.cxl.wheat.model.NoShipImage;

import java.util.List;

class RefundImageAdapter extends BaseAdapter {

    final RefundActivity activity;
    private List<NoShipImage> imageList;
    public RefundImageAdapter(RefundActivity act,List<NoShipImage> images){
        activity = act;
        this.imageList = images;
    }

    @Override
    public int getCount() {
        // An empty image list yields zero grid cells.
        return (imageList.size()>0? imageList.size():0);
    }

    @Override
    public Object getItem(int i) {
        return imageList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        RefundImageViewHolder holder = null;
        if(convertView==null){
            convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.item_nopay_gv,null);
            holder =  new RefundImageViewHolder(activity);
            holder.imageView = (ImageView)convertView.findViewById(R.id.orders_img);

            convertView.setTag(holder);
        }else{
            holder = (RefundImageViewHolder)convertView.getTag();
        }

        String url = imageList.get(i).getGoodsThumb();
        // The URL is used exactly as parsed, unlike partner avatars, which get a site root
        // prepended; loading uses the shared bitmapConfig.
        activity.bitmapUtils.display(holder.imageView,url,activity.bitmapConfig);
        return convertView;
    }
}
