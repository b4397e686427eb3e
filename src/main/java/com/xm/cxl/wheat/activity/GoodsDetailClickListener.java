/*
 * Opens DetailsActivity for one goods row, passing that row's goods id under the extra key id. The
 * position is fixed when GoodsListAdapter binds the row and is read from activity.goods at click
 * time, so the list must still hold that index.
 */
package com.xm.cxl.wheat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.xm.cxl.wheat.model.GoodsItem;

class GoodsDetailClickListener implements View.OnClickListener {
    final ThirdActivity activity;

    private int position;

    public GoodsDetailClickListener(ThirdActivity thirdActivity, int position)
    {
        this.activity = thirdActivity;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        String goodsId = activity.goods.get(this.position).getGoodsId();
        Intent intent = new Intent(activity, DetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", goodsId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
