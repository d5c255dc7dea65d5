/*
 * Carries the data for confirming a cart order: delivery contact and address, goods count and
 * totals, shipping price, coin and balance limits, discount figures, a prompt and a password flag.
 * Every field is a String with a plain get and set pair, so each sum and limit arrives as text and
 * nothing here computes or checks it.
 */
package com.zenrivan.shop.entitys;

public class CartOrderEntity {

    private String name;
    private String phone;
    private String city_area;
    private String address;
    private String address_id;
    /**
     * goods_sum, goods_num and money_sum are stored as given; this class does not derive money_sum
     * from the other figures.
     */
    private String goods_sum;
    private String goods_num;
    private String money_sum;
    /**
     * Comparing max_coins with user_coins needs both parsed first, because as text "100" sorts
     * before "30" and a string comparison gives the wrong order.
     */
    private String max_coins;
    private String user_money;
    private String shipping_price;
    private String user_coins;
    private String id;
    private String prompt;
    /**
     * max_discount_price and discount_price are also independent text values; a discount above its
     * maximum is not rejected here.
     */
    private String max_discount_price;
    private String discount_price;
    /**
     * A flag kept as a String rather than a boolean, so checks must compare text with equals, and
     * a null value matches no flag text.
     */
    private String is_set_password;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCity_area() {
        return city_area;
    }

    public void setCity_area(String city_area) {
        this.city_area = city_area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getGoods_sum() {
        return goods_sum;
    }

    public void setGoods_sum(String goods_sum) {
        this.goods_sum = goods_sum;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getMoney_sum() {
        return money_sum;
    }

    public void setMoney_sum(String money_sum) {
        this.money_sum = money_sum;
    }

    public String getMax_coins() {
        return max_coins;
    }

    public void setMax_coins(String max_coins) {
        this.max_coins = max_coins;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getShipping_price() {
        return shipping_price;
    }

    public void setShipping_price(String shipping_price) {
        this.shipping_price = shipping_price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getUser_coins() {
        return user_coins;
    }

    public void setUser_coins(String user_coins) {
        this.user_coins = user_coins;
    }

    public String getMax_discount_price() {
        return max_discount_price;
    }

    public void setMax_discount_price(String max_discount_price) {
        this.max_discount_price = max_discount_price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getIs_set_password() {
        return is_set_password;
    }

    public void setIs_set_password(String is_set_password) {
        this.is_set_password = is_set_password;
    }
}
