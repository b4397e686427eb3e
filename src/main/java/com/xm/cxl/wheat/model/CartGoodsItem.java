/*
 * Read-only cart entry of six strings set in the constructor, with one getter per field and no
 * setters.
 */
package com.xm.cxl.wheat.model;

/***
 * <p>购物车中的一件商品</p>
 */
public class CartGoodsItem {
    private String recId;
    private String goodsId;
    private String thumb;
    private String name;
    private String price;
    private String number;

    /**
     * All parameters are String, so passing them out of order compiles silently; keep the order
     * recId, goodsId, thumb, name, price, number.
     */
    public CartGoodsItem(String recId,String goodsId,String thumb,String name,String price,String number) {
        this.recId=recId;
        this.goodsId=goodsId;
        this.thumb=thumb;
        this.name=name;
        this.price=price;
        this.number=number;
    }

    public String getRecId() {
        return recId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getThumb() {
        return thumb;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getNumber() {
        return number;
    }
}
