/*
 * Read-only line of an order's goods: name, price, count and image path as strings set in the
 * constructor.
 */
package com.xm.cxl.wheat.model;

/***
 * <p>这是一个表示订单详情中商品的数据模型</p>
 */
public class OrderDetailBean {
    private String name;
    private String price;
    /**
     * The count is text, so totals need parsing by the caller.
     */
    private String count;
    private String image;

    public OrderDetailBean(String name,String price,String count,String image) {
        this.name=name;
        this.price=price;
        this.count=count;
        this.image=image;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getCount() {
        return count;
    }

    public String getImage() {
        return image;
    }
}
