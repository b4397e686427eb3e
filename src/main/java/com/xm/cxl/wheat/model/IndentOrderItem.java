/*
 * Read-only order list entry of five strings, fixed by the constructor and read through getters.
 */
package com.xm.cxl.wheat.model;

/***
 * <p>这是一个表示订单列表中一个订单的数据模型</p>
 */
public class IndentOrderItem {
    private String orderId;
    private String orderSn;
    /**
     * The total is text, so parse it before any sum.
     */
    private String totalFee;
    private String handleCode;
    private String staffId;

    /**
     * Argument order matters: orderId, orderSn, totalFee, handleCode, staffId, all String, so a
     * mix-up still compiles.
     */
    public IndentOrderItem(String orderId,String orderSn,String totalFee,String handleCode,String staffId) {
        this.orderId=orderId;
        this.orderSn=orderSn;
        this.totalFee=totalFee;
        this.handleCode=handleCode;
        this.staffId=staffId;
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

    public String getStaffId() {
        return staffId;
    }
}
