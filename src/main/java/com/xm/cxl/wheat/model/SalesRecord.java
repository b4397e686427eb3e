/*
 * Read-only record of one sale holding a user name, goods number and add time, each kept as the
 * string the constructor received and returned unchanged by its getter.
 */
package com.xm.cxl.wheat.model;

/***
 * <p>商品销售记录</p>
 */
public class SalesRecord {
    private String userName;
    private String goodsNumber;
    private String addTime;

    public SalesRecord(String userName, String goodsNumber, String addTime) {
        this.userName = userName;
        this.goodsNumber = goodsNumber;
        this.addTime = addTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public String getAddTime() {
        return addTime;
    }
}
