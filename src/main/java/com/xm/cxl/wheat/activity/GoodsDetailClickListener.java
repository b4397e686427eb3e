package com.xm.cxl.wheat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.xm.cxl.wheat.model.GoodsItem;

class GoodsDetailClickListener implements View.OnClickListener {
    final ThirdActivity activity;

    private int position;

    public GoodsDetailClickListener(ThirdActivity thirdActivity, int paramInt)
    {
        this.activity = thirdActivity;
        this.position = paramInt;
    }

    @Override
    public void onClick(View paramView)
    {
        String str = ((GoodsItem)activity.goods.get(this.position)).getGoodsId();
        Intent localIntent = new Intent(activity, DetailsActivity.class);
        Bundle localBundle = new Bundle();
        localBundle.putString("id", str);
        localIntent.putExtras(localBundle);
        activity.startActivity(localIntent);
    }
}
