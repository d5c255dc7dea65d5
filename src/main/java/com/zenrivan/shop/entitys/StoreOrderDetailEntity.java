/*
 * Holds one goods line of a store order as seven Strings with plain accessors: name, price,
 * quantity, attributes, a status label, a commission and an image URL.
 */
package com.zenrivan.shop.entitys;

/**
 * One goods line of a store order.
 */
public class StoreOrderDetailEntity {

    private String goods_name;
    private String money;
    private String num;
    private String attributes_value;
    /**
     * status_str is label text only, and there is no status code beside it to compare against.
     */
    private String status_str;
    /**
     * commission_price is stored apart from money and is not computed from it here. Parse both
     * before comparing or adding them.
     */
    private String commission_price;
    private String original_img;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getAttributes_value() {
        return attributes_value;
    }

    public void setAttributes_value(String attributes_value) {
        this.attributes_value = attributes_value;
    }

    public String getStatus_str() {
        return status_str;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
    }

    public String getCommission_price() {
        return commission_price;
    }

    public void setCommission_price(String commission_price) {
        this.commission_price = commission_price;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }
}
