package com.xm.cxl.wheat.model;

/***
 * <p>这是一个表示待付款订单商品图片的数据模型</p>
 */
public class PendingPayImage {
    /**
     * Holds only the thumbnail address string of an unpaid order's goods.
     */
    private String goodsThumb;

    public PendingPayImage() {
    }

    public PendingPayImage(String goodsThumb) {
        this.goodsThumb=goodsThumb;
    }

    public String getGoodsThumb() {
        return goodsThumb;
    }

    @Override
    public String toString() {
        // The label is "NoPayImg", the same text NoPayImage prints, so logs do not tell the two
        // apart.
        return "NoPayImg{" +
                "goods_thumb='" + goodsThumb + '\'' +
                '}';
    }
}
