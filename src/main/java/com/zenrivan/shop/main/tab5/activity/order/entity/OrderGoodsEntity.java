/*
 * Carries one goods line of an order as plain String fields plus a list of attribute entities,
 * with a getter and setter for each and no other logic. Fields start null and setters store values
 * unchecked, so missing values read back as null. Counts, prices and flags are text and need
 * parsing or equals comparison. attribute_list is stored and returned as the same list object.
 */
package com.zenrivan.shop.main.tab5.activity.order.entity;

import com.zenrivan.shop.entitys.GoodsAttributeEntity;
import java.util.List;

/**
 * Goods line of an order; is_after, is_comment and is_sorting are "1"/"0".
 */
public class OrderGoodsEntity {

    private String id;
    /**
     * order_id is text with no link to an OrderEntity object. Matching a line to its order means
     * comparing it with that order's id using equals.
     */
    private String order_id;
    private String goods_id;
    private String activity_id;
    private String brand_id;
    private String goods_name;
    private String goods_code;
    private String original_img;
    /**
     * num is a quantity as text; for example Integer.parseInt("3") gives 3, while null or ""
     * throws NumberFormatException.
     */
    private String num;
    /**
     * attributes and attributes_value are text kept apart from attribute_list. Nothing here builds
     * one from the other, so they can disagree.
     */
    private String attributes;
    private String attributes_value;
    /**
     * status is text like the order's status but a separate value; this class does not relate the
     * two.
     */
    private String status;
    /**
     * money, agent_price and suggest_price are amounts as text and must be parsed before any
     * arithmetic. For example, new BigDecimal("9.90").multiply(new BigDecimal("3")) gives 29.70,
     * whereas joining the Strings would give "9.903".
     */
    private String money;
    private String reach;
    private String coins;
    private String remark;
    private String agent_price;
    private String suggest_price;
    private String model_number;
    private String barcode;
    /**
     * Test these flags as "1".equals(value), which reads a null flag as "0"; Boolean.parseBoolean
     * would read "1" as false.
     */
    private String is_sorting;
    private String is_after;
    private String is_comment;
    /**
     * Stored as given and may be null or empty, so it needs a check before being loaded or opened.
     */
    private String apply_after_url;
    private String create_time;
    private String update_time;
    /**
     * Null when the source has no attribute list. The setter keeps the caller's list itself, so
     * later changes to it show through getAttribute_list.
     */
    private List<GoodsAttributeEntity> attribute_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_code() {
        return goods_code;
    }

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getAttributes() {
        return attributes;
    }

    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }

    public String getAttributes_value() {
        return attributes_value;
    }

    public void setAttributes_value(String attributes_value) {
        this.attributes_value = attributes_value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getReach() {
        return reach;
    }

    public void setReach(String reach) {
        this.reach = reach;
    }

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAgent_price() {
        return agent_price;
    }

    public void setAgent_price(String agent_price) {
        this.agent_price = agent_price;
    }

    public String getSuggest_price() {
        return suggest_price;
    }

    public void setSuggest_price(String suggest_price) {
        this.suggest_price = suggest_price;
    }

    public String getModel_number() {
        return model_number;
    }

    public void setModel_number(String model_number) {
        this.model_number = model_number;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getIs_sorting() {
        return is_sorting;
    }

    public void setIs_sorting(String is_sorting) {
        this.is_sorting = is_sorting;
    }

    public String getIs_after() {
        return is_after;
    }

    public void setIs_after(String is_after) {
        this.is_after = is_after;
    }

    public String getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(String is_comment) {
        this.is_comment = is_comment;
    }

    public String getApply_after_url() {
        return apply_after_url;
    }

    public void setApply_after_url(String apply_after_url) {
        this.apply_after_url = apply_after_url;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public List<GoodsAttributeEntity> getAttribute_list() {
        return attribute_list;
    }

    public void setAttribute_list(List<GoodsAttributeEntity> attribute_list) {
        this.attribute_list = attribute_list;
    }
}
