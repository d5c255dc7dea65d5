/*
 * Carries one order's text fields and its list of goods between whoever fills it and whoever shows
 * it. Each accessor only reads or writes its field, with no checks, conversion or copying.
 */
package com.zenrivan.shop.entitys;

import java.util.List;

/**
 * Order of the store order list, with its goods.
 */
public class StoreOrderEntity {

    private String activity_name;
    private String order_number;
    private String username;
    private String create_time;
    private String head_pic;
    /**
     * The setter stores the caller's list and the getter returns that same list, so an edit
     * through either reference changes this order's goods. The field is null until it is set.
     */
    private List<StoreOrderDetailEntity> goods_list;

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public List<StoreOrderDetailEntity> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<StoreOrderDetailEntity> goods_list) {
        this.goods_list = goods_list;
    }
}
