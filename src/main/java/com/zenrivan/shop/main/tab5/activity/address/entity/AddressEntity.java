/*
 * Holds one delivery address as plain String fields with getters and setters and no other logic.
 * No setter checks or converts its value, and no field has an initial value, so anything missing
 * from the source reads back as null.
 */
package com.zenrivan.shop.main.tab5.activity.address.entity;

/**
 * Delivery address, with every value kept as a String; is_default is "Y"/"N". The address-parsing
 * reply fills mobile, the region names and info instead of phone, city_area and address.
 */
public class AddressEntity {

    private String id;
    private String name;
    private String phone;
    private String mobile;
    private String idcard;
    /**
     * Region ids and region names are separate fields. Nothing here keeps a name in step with its
     * id, so changing one needs the matching setter for the other.
     */
    private String province_id;
    private String city_id;
    private String area_id;
    private String province_name;
    private String city_name;
    private String area_name;
    /**
     * Because only one set may be filled, a reader that shows an address has to check both. It
     * should fall back from phone to mobile, and from city_area plus address to the region names
     * plus info.
     */
    private String city_area;
    private String address;
    private String info;
    /**
     * Compare with "Y".equals(...) so that a null value counts as not default; == on Strings
     * compares references.
     */
    private String is_default;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getCity_area() {
        return city_area;
    }

    public void setCity_area(String city_area) {
        this.city_area = city_area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
