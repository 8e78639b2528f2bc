/*
 * Holds the address record returned by shippdingAdress, with id, name, tel and address all as
 * strings; fields are matched to response keys by name, so renaming a field stops it from being
 * filled.
 */
package com.taltafen.lhcz.rongzhuangw.entity;

/**
 * 收货地址。
 */
public class ShippingAdress {

    private String id;
    private String name;
    private String tel;
    private String address;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
