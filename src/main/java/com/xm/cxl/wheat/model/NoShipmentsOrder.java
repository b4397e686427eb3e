/*
 * Read-only order record of id, number, total and status, all strings fixed at construction.
 */
package com.xm.cxl.wheat.model;

/***
 * <p>这是一个表示订单（未发货、待评价、退款）的数据模型</p>
 */
public class NoShipmentsOrder {
    private String orderId;
    private String orderSn;
    private String totalFee;
    /**
     * The status stays as the caller's raw string; this class neither checks nor maps its values.
     */
    private String orderStatus;

    public NoShipmentsOrder(String orderId,String orderSn,String totalFee,String orderStatus) {
        this.orderId=orderId;
        this.orderSn=orderSn;
        this.totalFee=totalFee;
        this.orderStatus=orderStatus;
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

    public String getOrderStatus() {
        return orderStatus;
    }
}
