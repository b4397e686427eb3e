/*
 * Holds one goods thumbnail string. It is set only by the constructor, read through getGoodsThumb,
 * and null when the object is built empty.
 */
package com.xm.cxl.wheat.model;

public class OrdersImage {
    private String goodsThumb;

    public OrdersImage() {
    }

    public OrdersImage(String goodsThumb) {
        this.goodsThumb=goodsThumb;
    }

    public String getGoodsThumb() {
        return goodsThumb;
    }

    @Override
    public String toString() {
        return "OrdersImg{" +
                "goods_thumb='" + goodsThumb + '\'' +
                '}';
    }
}
