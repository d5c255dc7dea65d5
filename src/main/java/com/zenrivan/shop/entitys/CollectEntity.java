/*
 * A plain bean for one collected goods item. Each value is a String stored and returned unchanged
 * by its getter/setter pair, and nothing is parsed or checked.
 */
package com.zenrivan.shop.entitys;

/**
 * Collected goods, with every value kept as a String.
 */
public class CollectEntity {

    private String goods_name;
    private String goods_code;
    private String model_number;
    private String texture;
    /**
     * Colour and size are free text Strings; no value set is enforced here.
     */
    private String color;
    private String size;
    /**
     * The three prices are Strings; convert them to numbers before comparing, since text order
     * ranks "9" above "10".
     */
    private String supply_price;
    private String agent_price;
    private String line_price;
    /**
     * Several image URLs joined by ";".
     */
    private String goods_img;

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

    /**
     * Returns the joined String as stored; splitting "a;b".split(";") gives two entries, and an
     * empty String splits into one empty entry.
     */
    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }
}
