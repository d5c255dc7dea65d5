/*
 * A plain bean for one goods line of an after-sale record. Each value is a String that is stored
 * and returned unchanged by its getter/setter pair, with no checks or conversion.
 */
package com.zenrivan.shop.entitys;

/**
 * Goods of an after-sale record.
 */
public class AfterSaleDetailEntity {

    private String goods_name;
    private String original_img;
    private String attributes_value;
    private String model_number;
    /**
     * The amount is a String; parse it as a decimal before summing, since string concatenation
     * "1.5" + "2" gives "1.52".
     */
    private String money;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public String getAttributes_value() {
        return attributes_value;
    }

    public void setAttributes_value(String attributes_value) {
        this.attributes_value = attributes_value;
    }

    public String getModel_number() {
        return model_number;
    }

    public void setModel_number(String model_number) {
        this.model_number = model_number;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
