/*
 * Holds the goods thumbnail string for an unpaid order. It is set only by the constructor, read
 * through getGoodsThumb, and null after the empty constructor.
 */
package com.xm.cxl.wheat.model;

/***
 * <p>这是一个表示未付款订单的数据模型</p>
 */
public class NoPayImage {
    private String goodsThumb;

    public NoPayImage() {
    }

    public NoPayImage(String goodsThumb) {
        this.goodsThumb=goodsThumb;
    }

    public String getGoodsThumb() {
        return goodsThumb;
    }

    @Override
    public String toString() {
        return "NoPayImg{" +
                "goods_thumb='" + goodsThumb + '\'' +
                '}';
    }
}
