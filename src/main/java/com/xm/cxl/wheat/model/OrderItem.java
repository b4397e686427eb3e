/*
 * Read-only entry of an order's status log: status, log time and note, all strings fixed at
 * construction.
 */
package com.xm.cxl.wheat.model;

/***
 * <p>这是一个表示订单状态记录的数据模型</p>
 */
public class OrderItem {
    private String status;
    /**
     * The time is kept as received text, not parsed.
     */
    private String logTime;
    private String actionNote;

    public OrderItem(String status,String logTime,String actionNote) {
        this.status=status;
        this.logTime=logTime;
        this.actionNote=actionNote;
    }

    public String getStatus() {
        return status;
    }

    public String getLogTime() {
        return logTime;
    }

    public String getActionNote() {
        return actionNote;
    }
}
