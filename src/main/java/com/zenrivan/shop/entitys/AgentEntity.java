/*
 * A plain bean for one agent row. Each field is a String with a getter/setter pair that stores and
 * returns the value unchanged, so every field is null until its setter runs.
 */
package com.zenrivan.shop.entitys;

/**
 * One agent of the agent list, with every value kept as a String.
 */
public class AgentEntity {

    private String username;
    private String head_pic;
    /**
     * A date-time String that is not parsed here; any formatting is up to the caller.
     */
    private String create_time;
    /**
     * The amount and bonus are Strings; parse them before comparing or adding them, because text
     * order puts "100" before "20".
     */
    private String order_amount;
    private String bonus;
    private String level_name;
    /**
     * The colour is an unvalidated String, so a parse must handle a bad value.
     */
    private String level_color;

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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getLevel_color() {
        return level_color;
    }

    public void setLevel_color(String level_color) {
        this.level_color = level_color;
    }
}
