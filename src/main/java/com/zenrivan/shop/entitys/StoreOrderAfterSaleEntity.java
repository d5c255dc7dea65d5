/*
 * Holds one after-sale request: who raised it, its service texts, a status label with its colour,
 * a creation time, and the goods it concerns in a nested object. Every value is a String except
 * order_goods, which is null until set. Any read of the goods fields therefore needs a null check
 * on getOrder_goods() first. The nested class is static and holds no link back to the request.
 */
package com.zenrivan.shop.entitys;

/**
 * After-sale request of a store order; order_goods is a single object here.
 */
public class StoreOrderAfterSaleEntity {

    private String username;
    private String head_pic;
    /**
     * after_service and service are two separate Strings, and nothing here ties one to the other
     * or requires either.
     */
    private String after_service;
    /**
     * status_str is the label text and status_color its colour. They are set independently, so one
     * can change without the other.
     */
    private String status_str;
    /**
     * The colour is an unvalidated String, so a parse must handle a bad value.
     */
    private String status_color;
    private String service;
    private String create_time;
    /**
     * A single object, not a list, so each request as modelled here covers exactly one goods item.
     */
    private OrderGoodsBean order_goods;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getAfter_service() {
        return after_service;
    }

    public void setAfter_service(String after_service) {
        this.after_service = after_service;
    }

    public String getStatus_str() {
        return status_str;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
    }

    public String getStatus_color() {
        return status_color;
    }

    public void setStatus_color(String status_color) {
        this.status_color = status_color;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public OrderGoodsBean getOrder_goods() {
        return order_goods;
    }

    public void setOrder_goods(OrderGoodsBean order_goods) {
        this.order_goods = order_goods;
    }

    /**
     * The goods the request is about.
     */
    public static class OrderGoodsBean {

        private String goods_name;
        private String original_img;
        /**
         * goods_code and model_number identify the goods in two different ways, and this class
         * requires neither.
         */
        private String goods_code;
        private String model_number;
        private String attributes_value;
        /**
         * money is text, so parse it before any arithmetic and expect a throw on null or
         * non-numeric values.
         */
        private String money;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getOriginal_img() {
            return original_img;
        }

        public void setOriginal_img(String original_img) {
            this.original_img = original_img;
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

        public String getAttributes_value() {
            return attributes_value;
        }

        public void setAttributes_value(String attributes_value) {
            this.attributes_value = attributes_value;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
