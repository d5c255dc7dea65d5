package com.zenrivan.shop.entitys;

/**
 * Team member, or pick-up voucher of a member (user_price), with every value kept as a String.
 */
public class InvitationEntity {

    private String username;
    private String head_pic;
    /**
     * create_time is text, not a date, so ordering by time needs a parse.
     */
    private String create_time;
    /**
     * user_price is a String, so any sum or comparison must parse it first and handle a null or
     * non-numeric value.
     */
    private String user_price;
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

    public String getUser_price() {
        return user_price;
    }

    public void setUser_price(String user_price) {
        this.user_price = user_price;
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
