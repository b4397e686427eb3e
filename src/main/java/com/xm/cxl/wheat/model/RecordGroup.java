/*
 * Read-only holder for one partner in a partner record: the constructor stores the order number,
 * name and avatar URL as given, and each getter returns its field unchanged.
 */
package com.xm.cxl.wheat.model;

/***
 * <p>这是一个表示合伙人记录中一位合伙人的数据模型</p>
 */
public class RecordGroup {
    private String orderNum;
    private String userName;
    private String avatarUrl;

    public RecordGroup(String orderNum,String userName,String avatarUrl) {
        this.orderNum=orderNum;
        this.userName=userName;
        this.avatarUrl=avatarUrl;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
