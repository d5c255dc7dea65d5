/*
 * Groups one pick list's order number and creation time with the list of its goods lines.
 */
package com.zenrivan.shop.entitys;

import java.util.List;

/**
 * A pick list with its goods.
 */
public class PickListEntity {

    private String order_number;
    private String create_time;
    /**
     * Null until set, so check for null before iterating. An empty list means the pick list has no
     * goods lines.
     */
    private List<PickListDetailEntity> goods_list;

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public List<PickListDetailEntity> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<PickListDetailEntity> goods_list) {
        this.goods_list = goods_list;
    }
}
