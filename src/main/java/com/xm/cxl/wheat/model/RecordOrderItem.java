/*
 * Read-only holder for one order item: number, price and date are kept as the strings passed in,
 * so price is never parsed as a number here.
 */
package com.xm.cxl.wheat.model;

/***
 * <p>这是一个表示合伙人订单项的数据模型</p>
 */
public class RecordOrderItem {
    private String num;
    private String price;
    private String date;

    public RecordOrderItem(String num,String price,String date) {
        this.num=num;
        this.price=price;
        this.date=date;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getDate() {
        return date;
    }
}
