/*
 * Flattens a cart into one row per entry, each carrying its goods fields as Strings plus a heard
 * reference to its group's header. getItemType tells the multi-item adapter which layout to use.
 * editMode and itemType are client-side values with no link to the goods fields.
 */
package com.zenrivan.shop.entitys;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * Row of the shopping cart list: type 1 is the activity header, type 2 a goods row; heard is the
 * header shared by all rows of a group and editMode is client-side state.
 */
public class ShoppingCartEntity implements MultiItemEntity {

    /**
     * Because one header object is shared, changing a value through one row's getHeard() changes
     * it for every row of the group. Use setHeard only to point a single row at a different
     * header.
     */
    private CartDataEntity heard;
    private String id;
    private String user_id;
    private String activity_id;
    private String goods_id;
    /**
     * num and price are text, so any arithmetic needs both parsed first. For example, new
     * BigDecimal("19.90").multiply(new BigDecimal("2")) gives 39.80, while null or non-numeric
     * text throws.
     */
    private String num;
    private String attributes;
    private String attributes_value;
    private String price;
    private String remark;
    /**
     * selected is a String, not a boolean, so a check compares its text and must handle null.
     * editMode is a separate flag and setting it does not change selected.
     */
    private String selected;
    private String update_time;
    private String create_time;
    private String goods_name;
    private String model_number;
    private String original_img;
    /**
     * is_timeout is text as well, so compare it with equals rather than treating it as a boolean.
     */
    private String is_timeout;
    /**
     * color is an unchecked String, so any parse of it has to cope with a bad or null value.
     */
    private String color;
    /**
     * List<?> accepts any element type, so reading an element gives only Object and needs a cast
     * to whatever type was stored.
     */
    private List<?> goods_list;
    /**
     * False on a new instance. Each row holds its own copy, so putting a group into edit mode
     * means setting it on each row.
     */
    private boolean editMode;
    /**
     * Starts at 0, matching neither type 1 nor type 2, so each row needs setItemType before the
     * adapter sees it.
     */
    private int itemType;

    public CartDataEntity getHeard() {
        return heard;
    }

    public void setHeard(CartDataEntity heard) {
        this.heard = heard;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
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

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public String getIs_timeout() {
        return is_timeout;
    }

    public void setIs_timeout(String is_timeout) {
        this.is_timeout = is_timeout;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public List<?> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<?> goods_list) {
        this.goods_list = goods_list;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
