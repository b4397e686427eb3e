/*
 * Holds the goods thumbnail string for an order not yet received. It is set only by the
 * constructor, read through getGoodsThumb, and null after the empty constructor.
 */
package com.xm.cxl.wheat.model;

/***
 * <p>这是一个表示未收货订单的数据模型</p>
 */
public class NoGetImage {
    private String goodsThumb;

    public NoGetImage() {
    }

    public NoGetImage(String goodsThumb) {
        this.goodsThumb=goodsThumb;
    }

    public String getGoodsThumb() {
        return goodsThumb;
    }

    @Override
    public String toString() {
        return "NoGetImg{" +
                "goods_thumb='" + goodsThumb + '\'' +
                '}';
    }
}
