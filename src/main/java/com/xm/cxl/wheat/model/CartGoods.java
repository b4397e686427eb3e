/*
 * Read-only holder of a checkout line's thumbnail, name, quantity and price, all strings fixed at
 * construction.
 */
package com.xm.cxl.wheat.model;

/***
 * <p>结算页面的商品项</p>
 */
public class CartGoods {
    private String thumb;
    private String goodsName;
    /**
     * Quantity and price stay as text; any arithmetic needs parsing by the caller.
     */
    private String goodsNumber;
    private String goodsPrice;

    public CartGoods(String thumb,String goodsName,String goodsNumber,String goodsPrice) {
        this.thumb=thumb;
        this.goodsName=goodsName;
        this.goodsNumber=goodsNumber;
        this.goodsPrice=goodsPrice;
    }

    public String getThumb() {
        return thumb;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }
}
