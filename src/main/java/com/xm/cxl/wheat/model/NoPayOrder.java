/*
 * Read-only record for an unpaid order, four strings set once in the constructor.
 */
package com.xm.cxl.wheat.model;

/***
 * <p>这是一个表示待付款订单的数据模型</p>
 */
public class NoPayOrder {
    private String orderId;
    private String orderSn;
    private String totalFee;
    private String handleCode;

    /**
     * Same first four fields as an order list entry but without staffId; all are String, so keep
     * the argument order.
     */
    public NoPayOrder(String orderId,String orderSn,String totalFee,String handleCode) {
        this.orderId=orderId;
        this.orderSn=orderSn;
        this.totalFee=totalFee;
        this.handleCode=handleCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getHandleCode() {
        return handleCode;
    }
}
