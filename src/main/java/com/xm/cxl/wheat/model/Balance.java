/*
 * Holds one account-balance change entry as four strings: type, amount, change time and user
 * money. Values come only from the four-argument constructor, since there are no setters, and the
 * empty constructor leaves every field null. toString labels the fields with snake_case names.
 */
package com.xm.cxl.wheat.model;

/***
 * <p>这是一个表示账户余额变化项的数据模型</p>
 */
public class Balance {
    private String type;
    private String amount;
    private String changeTime;
    private String userMoney;

    public Balance() {
    }

    public Balance(String type,String amount,String changeTime,String userMoney) {
        this.type=type;
        this.amount=amount;
        this.changeTime=changeTime;
        this.userMoney=userMoney;
    }

    public String getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getChangeTime() {
        return changeTime;
    }

    public String getUserMoney() {
        return userMoney;
    }

    @Override
    public String toString() {
        return "Balance{" +
                "type='" + type + '\'' +
                ", amount='" + amount + '\'' +
                ", change_time='" + changeTime + '\'' +
                ", user_money='" + userMoney + '\'' +
                '}';
    }
}
