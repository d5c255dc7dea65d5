/*
 * Groups the cart lines of one activity as a plain bean. Group-level flags sit in String fields
 * beside a goods_list of CartGoodsEntity items, and every accessor stores or returns the value
 * unchanged. Nothing keeps the group's selected flag in step with the selected flags of its goods,
 * so code that changes one must update the other itself.
 */
package com.zenrivan.shop.entitys;

import java.util.List;

/**
 * One activity group of the shopping cart with its goods; the flags are "1"/"0" Strings.
 */
public class CartDataEntity {

    private String activity_id;
    private String activity_name;
    private String is_end;
    private String is_can_selected;
    /**
     * A String flag; compare with "1".equals(selected) so that a null value reads as false.
     */
    private String selected;
    /**
     * Null until set; getGoods_list returns this same list object, so edits through it change the
     * group.
     */
    private List<CartGoodsEntity> goods_list;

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

    public String getIs_end() {
        return is_end;
    }

    public void setIs_end(String is_end) {
        this.is_end = is_end;
    }

    public String getIs_can_selected() {
        return is_can_selected;
    }

    public void setIs_can_selected(String is_can_selected) {
        this.is_can_selected = is_can_selected;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public List<CartGoodsEntity> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<CartGoodsEntity> goods_list) {
        this.goods_list = goods_list;
    }
}
