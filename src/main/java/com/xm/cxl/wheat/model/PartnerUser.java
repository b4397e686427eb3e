/*
 * Read-only holder for one invited partner: the constructor takes the five strings in field order,
 * and each getter returns its field unchanged with no parsing or checking, so regTime stays in
 * whatever text form the caller passed.
 */
package com.xm.cxl.wheat.model;

/***
 * <p>这是一个表示我邀请的合伙人的数据模型</p>
 */
public class PartnerUser {
    private String userId;
    private String userName;
    private String alias;
    private String avatar;
    private String regTime;

    public PartnerUser(String userId,String userName,String alias,String avatar,String regTime) {
        this.userId=userId;
        this.userName=userName;
        this.alias=alias;
        this.avatar=avatar;
        this.regTime=regTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAlias() {
        return alias;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRegTime() {
        return regTime;
    }
}
