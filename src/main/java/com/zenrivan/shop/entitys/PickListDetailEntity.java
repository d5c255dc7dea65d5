/*
 * Holds one goods line as nine Strings with plain accessors: identifying codes, the chosen
 * attributes, a remark, a price, a quantity and an image URL.
 */
package com.zenrivan.shop.entitys;

/**
 * One goods line of a pick list.
 */
public class PickListDetailEntity {

    private String id;
    private String goods_name;
    private String attributes_value;
    /**
     * goods_code and model_number are two separate identifiers, and this class requires neither.
     */
    private String goods_code;
    private String model_number;
    private String remark;
    /**
     * Any arithmetic on money or num needs a parse first. new BigDecimal("12.50") works, while
     * null or non-numeric text throws.
     */
    private String money;
    private String num;
    /**
     * Holds a single image URL, unlike the ";"-joined lists in some other entities.
     */
    private String original_img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getAttributes_value() {
        return attributes_value;
    }

    public void setAttributes_value(String attributes_value) {
        this.attributes_value = attributes_value;
    }

    public String getGoods_code() {
        return goods_code;
    }

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }

    public String getModel_number() {
        return model_number;
    }

    public void setModel_number(String model_number) {
        this.model_number = model_number;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }
}
