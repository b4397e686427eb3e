/*
 * Read-only address record: all five values are strings set once in the constructor and only read
 * back through getters.
 */
package com.xm.cxl.wheat.model;

/***
 * <p>这是一个收货地址项的数据模型</p>
 */
public class AddressInfo {
    private String addressId;
    private String name;
    private String address;
    private String phone;
    /**
     * The default flag is kept as the caller's string, not a boolean, so its meaning depends on
     * whoever builds the record.
     */
    private String isDefault;

    public AddressInfo(String addressId,String name,String address,String phone,String isDefault) {
        this.addressId=addressId;
        this.name=name;
        this.address=address;
        this.phone=phone;
        this.isDefault=isDefault;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getIsDefault() {
        return isDefault;
    }
}
