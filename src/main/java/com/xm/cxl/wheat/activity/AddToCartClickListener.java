/*
 * Starts an add-to-cart request for one row of the goods list. On click it shows a progress dialog
 * and stores it in the activity for AddToCartCallback to dismiss. It then posts the saved token,
 * the row's goods id and a quantity of 1.
 */
package com.xm.cxl.wheat.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.xm.cxl.wheat.model.GoodsItem;

class AddToCartClickListener implements View.OnClickListener {
    final ThirdActivity activity;

    /**
     * Row index captured when GoodsListAdapter bound the row; it is looked up in activity.goods
     * only at click time.
     */
    private int position;

    public AddToCartClickListener(ThirdActivity thirdActivity, int position)
    {
        this.activity=thirdActivity;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        activity.progressDialog = ProgressDialog.show(activity, "", "请稍候...");
        // Empty string when no token is saved; the request still goes out, and the reply's status
        // key drives the login prompt.
        String token = activity.preferences.getString("token", "");
        String goodsId = activity.goods.get(this.position).getGoodsId();
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", token);
        params.addBodyParameter("goods_id", goodsId);
        params.addBodyParameter("number", "1");
        new HttpUtils().send(HttpRequest.HttpMethod.POST, "http://api.shop.example/index.php?m=default&c=flow&a=add_to_cart", params, new AddToCartCallback(this));
    }
}
