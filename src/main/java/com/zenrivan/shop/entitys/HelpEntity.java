/*
 * Holds the links and texts for a help area: page URLs for team, level, performance, invite,
 * order, address, delivery, logistics and after-sales topics, plus pre-sale and after-sale service
 * texts and titles, and a pair of after_sale_wx fields for a picture and an account. Every field
 * is a String with a plain getter and setter. None is checked, so any of them may be null, empty
 * or not a valid URL.
 */
package com.zenrivan.shop.entitys;

public class HelpEntity {

    /**
     * URLs are kept as raw text. Callers opening one should check for null or empty first, because
     * this class supplies no default.
     */
    private String team_url;
    private String team_right_url;
    private String level_right_url;
    private String performance_url;
    private String invite_code_url;
    private String user_url;
    private String forward_activity_url;
    private String batch_forward_url;
    private String goods_code_url;
    private String material_download_url;
    /**
     * The order, address, cancel and delivery links are independent fields; a missing one does not
     * fall back to another.
     */
    private String order_url;
    private String edit_address_url;
    private String cancel_order_url;
    private String delivery_time_url;
    private String logistics_url;
    /**
     * This after_url shares only its name with the field of the same name in AfterSaleEntity; the
     * two classes have no code in common.
     */
    private String after_url;
    private String after_time_url;
    private String after_rule_url;
    private String return_shipping_url;
    private String after_apply_url;
    /**
     * The service texts are held beside their titles, and pre_sale_title and after_sale_title are
     * stored separately, so setting a service text leaves its title unchanged.
     */
    private String pre_sale_service;
    private String after_sale_service;
    private String pre_sale_title;
    private String after_sale_title;

    /**
     * after_sale_wx_pic and after_sale_wx_account are separate strings; either may be set without
     * the other.
     */
    private String after_sale_wx_pic;
    private String after_sale_wx_account;

    /**
     * Each getter returns the field as stored, and each setter overwrites it without trimming or
     * checks, so a later set replaces the earlier value entirely.
     */
    public String getTeam_url() {
        return team_url;
    }

    public void setTeam_url(String team_url) {
        this.team_url = team_url;
    }

    public String getTeam_right_url() {
        return team_right_url;
    }

    public void setTeam_right_url(String team_right_url) {
        this.team_right_url = team_right_url;
    }

    public String getLevel_right_url() {
        return level_right_url;
    }

    public void setLevel_right_url(String level_right_url) {
        this.level_right_url = level_right_url;
    }

    public String getPerformance_url() {
        return performance_url;
    }

    public void setPerformance_url(String performance_url) {
        this.performance_url = performance_url;
    }

    public String getInvite_code_url() {
        return invite_code_url;
    }

    public void setInvite_code_url(String invite_code_url) {
        this.invite_code_url = invite_code_url;
    }

    public String getUser_url() {
        return user_url;
    }

    public void setUser_url(String user_url) {
        this.user_url = user_url;
    }

    public String getForward_activity_url() {
        return forward_activity_url;
    }

    public void setForward_activity_url(String forward_activity_url) {
        this.forward_activity_url = forward_activity_url;
    }

    public String getBatch_forward_url() {
        return batch_forward_url;
    }

    public void setBatch_forward_url(String batch_forward_url) {
        this.batch_forward_url = batch_forward_url;
    }

    public String getGoods_code_url() {
        return goods_code_url;
    }

    public void setGoods_code_url(String goods_code_url) {
        this.goods_code_url = goods_code_url;
    }

    public String getMaterial_download_url() {
        return material_download_url;
    }

    public void setMaterial_download_url(String material_download_url) {
        this.material_download_url = material_download_url;
    }

    public String getOrder_url() {
        return order_url;
    }

    public void setOrder_url(String order_url) {
        this.order_url = order_url;
    }

    public String getEdit_address_url() {
        return edit_address_url;
    }

    public void setEdit_address_url(String edit_address_url) {
        this.edit_address_url = edit_address_url;
    }

    public String getCancel_order_url() {
        return cancel_order_url;
    }

    public void setCancel_order_url(String cancel_order_url) {
        this.cancel_order_url = cancel_order_url;
    }

    public String getDelivery_time_url() {
        return delivery_time_url;
    }

    public void setDelivery_time_url(String delivery_time_url) {
        this.delivery_time_url = delivery_time_url;
    }

    public String getLogistics_url() {
        return logistics_url;
    }

    public void setLogistics_url(String logistics_url) {
        this.logistics_url = logistics_url;
    }

    public String getAfter_url() {
        return after_url;
    }

    public void setAfter_url(String after_url) {
        this.after_url = after_url;
    }

    public String getAfter_time_url() {
        return after_time_url;
    }

    public void setAfter_time_url(String after_time_url) {
        this.after_time_url = after_time_url;
    }

    public String getAfter_rule_url() {
        return after_rule_url;
    }

    public void setAfter_rule_url(String after_rule_url) {
        this.after_rule_url = after_rule_url;
    }

    public String getReturn_shipping_url() {
        return return_shipping_url;
    }

    public void setReturn_shipping_url(String return_shipping_url) {
        this.return_shipping_url = return_shipping_url;
    }

    public String getAfter_apply_url() {
        return after_apply_url;
    }

    public void setAfter_apply_url(String after_apply_url) {
        this.after_apply_url = after_apply_url;
    }

    public String getPre_sale_service() {
        return pre_sale_service;
    }

    public void setPre_sale_service(String pre_sale_service) {
        this.pre_sale_service = pre_sale_service;
    }

    public String getAfter_sale_service() {
        return after_sale_service;
    }

    public void setAfter_sale_service(String after_sale_service) {
        this.after_sale_service = after_sale_service;
    }

    public String getPre_sale_title() {
        return pre_sale_title;
    }

    public void setPre_sale_title(String pre_sale_title) {
        this.pre_sale_title = pre_sale_title;
    }

    public String getAfter_sale_title() {
        return after_sale_title;
    }

    public void setAfter_sale_title(String after_sale_title) {
        this.after_sale_title = after_sale_title;
    }

    public String getAfter_sale_wx_pic() {
        return after_sale_wx_pic;
    }

    public void setAfter_sale_wx_pic(String after_sale_wx_pic) {
        this.after_sale_wx_pic = after_sale_wx_pic;
    }

    public String getAfter_sale_wx_account() {
        return after_sale_wx_account;
    }

    public void setAfter_sale_wx_account(String after_sale_wx_account) {
        this.after_sale_wx_account = after_sale_wx_account;
    }
}
