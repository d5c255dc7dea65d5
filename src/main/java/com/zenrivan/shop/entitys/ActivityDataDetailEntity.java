/*
 * A goods row filled by Gson, with field names that mirror the server's JSON keys. It implements
 * MultiItemEntity, so a BaseQuickAdapter multi-type adapter can ask getItemType which row layout
 * to use. Only activity_info and itemType are not plain Strings.
 */
package com.zenrivan.shop.entitys;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Goods row of an activity detail list, with every server value kept as a String; itemType picks
 * the row layout.
 */
public class ActivityDataDetailEntity implements MultiItemEntity {

    /**
     * The nested activity object, decoded as ActivityDataListEntity; null when the response has no
     * activity_info.
     */
    private ActivityDataListEntity activity_info;
    private String goods_name;
    private String goods_code;
    private String model_number;
    private String texture;
    private String color;
    private String size;
    /**
     * The three prices are kept as the server's text, so callers must parse them before adding or
     * comparing.
     */
    private String supply_price;
    private String agent_price;
    private String line_price;
    /**
     * Several image URLs joined by ";".
     */
    private String goods_img;
    /**
     * Kept as text, not as a boolean, so it is compared as a String.
     */
    private String is_collect;
    /**
     * Decoding fills this only when the JSON has an itemType key; otherwise it stays 0 until
     * setItemType is called.
     */
    private int itemType;

    public ActivityDataListEntity getActivity_info() {
        return activity_info;
    }

    public void setActivity_info(ActivityDataListEntity activity_info) {
        this.activity_info = activity_info;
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

    public String getModel_number() {
        return model_number;
    }

    public void setModel_number(String model_number) {
        this.model_number = model_number;
    }

    public String getTexture() {
        return texture;
    }

    public void setTexture(String texture) {
        this.texture = texture;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSupply_price() {
        return supply_price;
    }

    public void setSupply_price(String supply_price) {
        this.supply_price = supply_price;
    }

    public String getAgent_price() {
        return agent_price;
    }

    public void setAgent_price(String agent_price) {
        this.agent_price = agent_price;
    }

    public String getLine_price() {
        return line_price;
    }

    public void setLine_price(String line_price) {
        this.line_price = line_price;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    /**
     * The adapter calls this for each row to choose the layout registered for that type.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
