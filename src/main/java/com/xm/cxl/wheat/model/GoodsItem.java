/*
 * Read-only product list entry with seven string fields, set in one constructor call and exposed
 * only through getters.
 */
package com.xm.cxl.wheat.model;

/***
 * <p>分类商品列表项</p>
 */
public class GoodsItem {
    private String watermarkType;
    private String goodsId;
    private String goodsName;
    private String shopPrice;
    private String goodsThumb;
    /**
     * Discount and price are kept as strings, so comparing or computing with them needs parsing
     * first.
     */
    private String discount;
    private String goodsBrief;

    /**
     * Seven String parameters in a fixed order; a swapped pair still compiles, so match the order
     * watermarkType, goodsId, goodsName, shopPrice, goodsThumb, discount, goodsBrief.
     */
    public GoodsItem(String watermarkType, String goodsId, String goodsName, String shopPrice, String goodsThumb, String discount, String goodsBrief) {
        this.watermarkType = watermarkType;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.shopPrice = shopPrice;
        this.goodsThumb = goodsThumb;
        this.discount = discount;
        this.goodsBrief = goodsBrief;
    }

    public String getWatermarkType() {
        return watermarkType;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public String getGoodsThumb() {
        return goodsThumb;
    }

    public String getDiscount() {
        return discount;
    }

    public String getGoodsBrief() {
        return goodsBrief;
    }
}
