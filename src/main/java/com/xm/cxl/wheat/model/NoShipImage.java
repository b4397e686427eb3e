/*
 * Holds the goods thumbnail string for an order not yet shipped. It is set only by the
 * constructor, read through getGoodsThumb, and null after the empty constructor.
 */
package com.xm.cxl.wheat.model;

/***
 * <p>这是一个表示未发货订单的数据模型</p>
 */
public class NoShipImage {
    private String goodsThumb;

    public NoShipImage() {
    }

    public NoShipImage(String goodsThumb) {
        this.goodsThumb=goodsThumb;
    }

    public String getGoodsThumb() {
        return goodsThumb;
    }

    @Override
    public String toString() {
        return "NoShipImg{" +
                "goods_thumb='" + goodsThumb + '\'' +
                '}';
    }
}
