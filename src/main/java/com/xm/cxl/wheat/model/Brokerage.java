/*
 * Holds one commission record as strings: mobile, money, add time, goods amount and shipping fee.
 * Values come only from the five-argument constructor, since there are no setters, and the empty
 * constructor leaves all fields null. toString labels them with snake_case names.
 */
package com.xm.cxl.wheat.model;

/***
 * <p>这是一个表示佣金记录项的数据模型</p>
 */
public class Brokerage {
    private String mobile;
    private String money;
    private String addTime;
    private String goodsAmount;
    private String shippingFee;

    public Brokerage() {
    }

    /**
     * Nothing is parsed or checked here, so money and time values keep the caller's text form and
     * may be null.
     */
    public Brokerage(String mobile,String money,String addTime,String goodsAmount,String shippingFee) {
        this.mobile=mobile;
        this.money=money;
        this.addTime=addTime;
        this.goodsAmount=goodsAmount;
        this.shippingFee=shippingFee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMoney() {
        return money;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public String getShippingFee() {
        return shippingFee;
    }

    @Override
    public String toString() {
        return "Brokerage{" +
                "mobile='" + mobile + '\'' +
                ", money='" + money + '\'' +
                ", add_time='" + addTime + '\'' +
                ", goods_amount='" + goodsAmount + '\'' +
                ", shipping_fee='" + shippingFee + '\'' +
                '}';
    }
}
