/*
 * Holds one coupon as strings: id, type name, type money, minimum goods amount and use end date.
 * There are only getters, and the empty constructor leaves every field null. toString prints the
 * label "BonusList" rather than the class name, with snake_case field names.
 */
package com.xm.cxl.wheat.model;

/***
 * <p>这是一个优惠券项的数据模型</p>
 */
public class BonusItem {
    private String bonusId;
    private String typeName;
    private String typeMoney;
    private String minGoodsAmount;
    private String useEnddate;

    public BonusItem() {
    }

    /**
     * Arguments are stored without checks or parsing, so amounts and dates keep whatever text form
     * the caller passes.
     */
    public BonusItem(String bonusId,String typeName,String typeMoney,String minGoodsAmount,String useEnddate) {
        this.bonusId=bonusId;
        this.typeName=typeName;
        this.typeMoney=typeMoney;
        this.minGoodsAmount=minGoodsAmount;
        this.useEnddate=useEnddate;
    }

    public String getBonusId() {
        return bonusId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeMoney() {
        return typeMoney;
    }

    public String getMinGoodsAmount() {
        return minGoodsAmount;
    }

    public String getUseEnddate() {
        return useEnddate;
    }

    @Override
    public String toString() {
        return "BonusList{" +
                "bonus_id='" + bonusId + '\'' +
                ", type_name='" + typeName + '\'' +
                ", type_money='" + typeMoney + '\'' +
                ", min_goods_amount='" + minGoodsAmount + '\'' +
                ", use_enddate='" + useEnddate + '\'' +
                '}';
    }
}
