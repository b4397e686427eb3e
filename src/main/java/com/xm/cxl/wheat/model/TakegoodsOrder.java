/*
 * Read-only holder for one order awaiting receipt: the constructor stores id, serial number,
 * staff, status and total fee, and the getters return them unchanged.
 */
package com.xm.cxl.wheat.model;

/***
 * <p>这是一个表示待收货订单的数据模型</p>
 */
public class TakegoodsOrder {
    private String orderId;
    private String orderSn;
    private String staff;
    private String orderStatus;
    private String totalFee;

    /**
     * Status and total fee stay as text; nothing here converts or checks them.
     */
    public TakegoodsOrder(String orderId,String orderSn,String staff,String orderStatus,String totalFee) {
        this.orderId=orderId;
        this.orderSn=orderSn;
        this.staff=staff;
        this.orderStatus=orderStatus;
        this.totalFee=totalFee;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getStaff() {
        return staff;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getTotalFee() {
        return totalFee;
    }
}
