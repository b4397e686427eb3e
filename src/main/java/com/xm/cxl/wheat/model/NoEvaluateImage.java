package com.xm.cxl.wheat.model;

/***
 * <p>这是一个表示待评价订单商品图片的数据模型</p>
 */
public class NoEvaluateImage {
    /**
     * Holds only the thumbnail address string of the goods of an order awaiting a review.
     */
    private String goodsThumb;

    /**
     * This constructor leaves goodsThumb null, which toString then prints as "null".
     */
    public NoEvaluateImage() {
    }

    public NoEvaluateImage(String goodsThumb) {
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
