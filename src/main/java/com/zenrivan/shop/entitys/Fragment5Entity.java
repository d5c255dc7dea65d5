/*
 * Holds the data of the "mine" tab as a plain bean: the profile, the balances and a set of order
 * counters, all as Strings, plus a results_list of MyAchievementEntity items. Every setter stores
 * its argument unchanged and every getter returns it as is, so any parsing, formatting or null
 * handling falls to the caller.
 */
package com.zenrivan.shop.entitys;

import java.util.List;

/**
 * Data of the "mine" tab, with every value kept as a String; the order counters must be integer
 * Strings.
 */
public class Fragment5Entity {

    private String username;
    /**
     * The phone is held as the full String; any masking for display must be done by the caller.
     */
    private String phone;
    private String head_pic;
    private String agent_code;
    private String level;
    private String level_name;
    private String level_url;
    private String team_url;
    /**
     * Money and coin balances are Strings; parse them as decimals before any arithmetic, since
     * "10" + "5" concatenates to "105".
     */
    private String user_money;
    private String gold_coins;
    /**
     * A flag held as a String; read it with a constant's equals for null safety.
     */
    private String is_expenditure;
    /**
     * A count as a String; Integer.parseInt turns "0" into 0 but throws on null, so guard the
     * parse before showing a badge.
     */
    private String message_count;
    /**
     * Integer.parseInt("3") gives 3, but a null from a missing value throws NumberFormatException,
     * so guard each counter before parsing.
     */
    private String wait_order;
    private String wait_delivery;
    private String picking_order;
    private String delivery_order;
    private String cancel_order;
    private String complete_order;
    /**
     * Null until set; the getter returns this same list, not a copy.
     */
    private List<MyAchievementEntity> results_list;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getAgent_code() {
        return agent_code;
    }

    public void setAgent_code(String agent_code) {
        this.agent_code = agent_code;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getLevel_url() {
        return level_url;
    }

    public void setLevel_url(String level_url) {
        this.level_url = level_url;
    }

    public String getTeam_url() {
        return team_url;
    }

    public void setTeam_url(String team_url) {
        this.team_url = team_url;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getGold_coins() {
        return gold_coins;
    }

    public void setGold_coins(String gold_coins) {
        this.gold_coins = gold_coins;
    }

    public String getIs_expenditure() {
        return is_expenditure;
    }

    public void setIs_expenditure(String is_expenditure) {
        this.is_expenditure = is_expenditure;
    }

    public String getMessage_count() {
        return message_count;
    }

    public void setMessage_count(String message_count) {
        this.message_count = message_count;
    }

    public String getWait_order() {
        return wait_order;
    }

    public void setWait_order(String wait_order) {
        this.wait_order = wait_order;
    }

    public String getWait_delivery() {
        return wait_delivery;
    }

    public void setWait_delivery(String wait_delivery) {
        this.wait_delivery = wait_delivery;
    }

    public String getPicking_order() {
        return picking_order;
    }

    public void setPicking_order(String picking_order) {
        this.picking_order = picking_order;
    }

    public String getDelivery_order() {
        return delivery_order;
    }

    public void setDelivery_order(String delivery_order) {
        this.delivery_order = delivery_order;
    }

    public String getCancel_order() {
        return cancel_order;
    }

    public void setCancel_order(String cancel_order) {
        this.cancel_order = cancel_order;
    }

    public String getComplete_order() {
        return complete_order;
    }

    public void setComplete_order(String complete_order) {
        this.complete_order = complete_order;
    }

    public List<MyAchievementEntity> getResults_list() {
        return results_list;
    }

    public void setResults_list(List<MyAchievementEntity> results_list) {
        this.results_list = results_list;
    }
}
