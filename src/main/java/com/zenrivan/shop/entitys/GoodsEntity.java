/*
 * Holds one goods detail as a plain bean. Its String fields and the attribute_list of
 * GoodsAttributeEntity choices are stored by the setters and returned unchanged by the getters.
 * The boolean select is the one field that is not a String, and nothing here computes or checks
 * any value.
 */
package com.zenrivan.shop.entitys;

import java.util.List;

/**
 * Goods detail, with every server value kept as a String; select is client-side state of the batch
 * forward list.
 */
public class GoodsEntity {

    private String id;
    private String activity_id;
    private String goods_name;
    private String model_number;
    private String texture;
    /**
     * The prices are Strings; parse them before comparing, because as text "100" sorts before
     * "20".
     */
    private String supply_price;
    private String agent_price;
    private String line_price;
    /**
     * A single image URL String, null until set.
     */
    private String original_img;
    private String announcement;
    /**
     * A flag held as a String; read it with a constant's equals so that a null value does not
     * throw.
     */
    private String is_forward;
    /**
     * Null until set; each entry carries its own choose flag, and nothing here limits how many of
     * them are chosen at once.
     */
    private List<GoodsAttributeEntity> attribute_list;
    /**
     * A primitive boolean, so it starts false for every new instance.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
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

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getIs_forward() {
        return is_forward;
    }

    public void setIs_forward(String is_forward) {
        this.is_forward = is_forward;
    }

    /**
     * Returns the stored list itself, so toggling an entry's choose flag through it changes this
     * goods item.
     */
    public List<GoodsAttributeEntity> getAttribute_list() {
        return attribute_list;
    }

    public void setAttribute_list(List<GoodsAttributeEntity> attribute_list) {
        this.attribute_list = attribute_list;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
