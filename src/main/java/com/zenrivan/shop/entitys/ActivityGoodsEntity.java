/*
 * Models one row of a multi-type list by implementing the MultiItemEntity interface from
 * BaseRecyclerViewAdapterHelper. A multi-type adapter calls getItemType on each row to choose its
 * layout, and itemType starts at 3 for every instance. The same class therefore carries three
 * kinds of payload: the goods String fields, a nested ActivityDataListEntity and an int sortId. No
 * method ties the type to the payload, so code that changes the type must also fill the matching
 * fields.
 */
package com.zenrivan.shop.entitys;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row of the goods list: type 1 is the activity header (activity_info), type 2 the filter bar
 * (sortId) and type 3 a goods row; server values are all Strings.
 */
public class ActivityGoodsEntity implements MultiItemEntity {

    /**
     * String id; compare with equals, not ==.
     */
    private String id;
    private String activity_id;
    private String activity_name;
    private String goods_name;
    private String goods_code;
    private String model_number;
    private String texture;
    private String color;
    private String size;
    /**
     * The prices are Strings, so they sort as text unless parsed first: "10.5".compareTo("9") is
     * negative because '1' sorts before '9', even though 10.5 is the larger price.
     */
    private String supply_price;
    private String agent_price;
    private String line_price;
    /**
     * A String count; it must be parsed before any arithmetic, and a null or non-numeric value
     * makes Integer.parseInt throw.
     */
    private String material_count;
    /**
     * Several image URLs joined by ";".
     */
    private String goods_img;
    /**
     * A flag held as a String; calling equals on a constant, as in "1".equals(value), gives false
     * for null instead of a NullPointerException.
     */
    private String is_collect;
    private String introduce;
    private String duplicate_str;
    private String attributes_value;
    /**
     * Holds a reference to the header object, not a copy, so one ActivityDataListEntity can be
     * shared by several rows and a change to it shows in all of them.
     */
    private ActivityDataListEntity activity_info;
    /**
     * Client-side: the chosen sort of the filter bar.
     */
    private int sortId;
    /**
     * Rows from the server are goods rows, so the type defaults to 3.
     */
    private int itemType = 3;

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

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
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

    public String getMaterial_count() {
        return material_count;
    }

    public void setMaterial_count(String material_count) {
        this.material_count = material_count;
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

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getDuplicate_str() {
        return duplicate_str;
    }

    public void setDuplicate_str(String duplicate_str) {
        this.duplicate_str = duplicate_str;
    }

    public String getAttributes_value() {
        return attributes_value;
    }

    public void setAttributes_value(String attributes_value) {
        this.attributes_value = attributes_value;
    }

    public ActivityDataListEntity getActivity_info() {
        return activity_info;
    }

    public void setActivity_info(ActivityDataListEntity activity_info) {
        this.activity_info = activity_info;
    }

    /**
     * An int field, so it returns 0 until setSortId is called.
     */
    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    /**
     * Implements MultiItemEntity; the adapter reads this value for each row, so it decides which
     * layout the row gets.
     */
    public int getItemType() {
        return itemType;
    }

    /**
     * Any int is accepted; nothing limits the value to the types an adapter has registered a
     * layout for.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
