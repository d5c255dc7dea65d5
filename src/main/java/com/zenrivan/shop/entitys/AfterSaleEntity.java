/*
 * Carries one after-sales record: ids that link it to user, goods, order, brand and merchant, plus
 * logistics details, amounts, statuses and timestamps, and the goods involved as a list of
 * AfterSaleDetailEntity. Every scalar is a String, so numbers and times are kept as text, and a
 * caller doing arithmetic or date handling must parse them itself. Each accessor only reads or
 * writes its own field; nothing here validates values or keeps related fields consistent.
 */
package com.zenrivan.shop.entitys;

import java.util.List;

public class AfterSaleEntity {

    /**
     * Ids are Strings, so comparisons need equals rather than ==, and a missing id reads as null.
     */
    private String id;
    private String user_id;
    private String goods_id;
    private String order_goods_id;
    private String order_id;
    private String brand_id;
    private String merchant_id;
    private String schedule_id;
    /**
     * logistics_number and logistics are set independently; either may be null while the other is
     * filled.
     */
    private String logistics_number;
    private String logistics;
    private String activity_id;
    private String service;
    /**
     * after_return_id and after_refund_id are not tied to after_sales_type here; this class does
     * not decide which id should be present.
     */
    private String after_return_id;
    private String after_refund_id;
    private String after_sales_type;
    private String after_audit_type;
    /**
     * freight and amount are text. Parsing "12.50" with new BigDecimal gives 12.50, but null or
     * non-numeric text throws at that step.
     */
    private String freight;
    /**
     * goods_number is text too, so a count of 3 is held as "3" and must be parsed before use.
     */
    private String goods_number;
    private String amount;
    private String after_only_id;
    private String reason;
    private String after_url;
    /**
     * check_status, refund_status, status and after_type are raw codes stored as text; this class
     * gives them no meaning and no allowed range.
     */
    private String check_status;
    /**
     * refund_time, create_time and update_time have no format here; whatever text was set is
     * returned unchanged.
     */
    private String refund_time;
    private String refund_status;
    private String compensate;
    private String status;
    private String after_type;
    private String create_time;
    private String update_time;
    private String after_return_name;
    /**
     * status_str and status_color are stored apart from status, so setting status changes neither
     * of them.
     */
    private String status_str;
    /**
     * Null until set. setOrder_goods keeps the given list itself, so later changes made through
     * either reference are seen by both.
     */
    private List<AfterSaleDetailEntity> order_goods;
    /**
     * The colour is kept as text; any parsing into a colour value is left to the caller.
     */
    private String status_color;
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

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getOrder_goods_id() {
        return order_goods_id;
    }

    public void setOrder_goods_id(String order_goods_id) {
        this.order_goods_id = order_goods_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getSchedule_id() {
        return schedule_id;
    }

    public void setSchedule_id(String schedule_id) {
        this.schedule_id = schedule_id;
    }

    public String getLogistics_number() {
        return logistics_number;
    }

    public void setLogistics_number(String logistics_number) {
        this.logistics_number = logistics_number;
    }

    public String getLogistics() {
        return logistics;
    }

    public void setLogistics(String logistics) {
        this.logistics = logistics;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getAfter_return_id() {
        return after_return_id;
    }

    public void setAfter_return_id(String after_return_id) {
        this.after_return_id = after_return_id;
    }

    public String getAfter_refund_id() {
        return after_refund_id;
    }

    public void setAfter_refund_id(String after_refund_id) {
        this.after_refund_id = after_refund_id;
    }

    public String getAfter_sales_type() {
        return after_sales_type;
    }

    public void setAfter_sales_type(String after_sales_type) {
        this.after_sales_type = after_sales_type;
    }

    public String getAfter_audit_type() {
        return after_audit_type;
    }

    public void setAfter_audit_type(String after_audit_type) {
        this.after_audit_type = after_audit_type;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAfter_only_id() {
        return after_only_id;
    }

    public void setAfter_only_id(String after_only_id) {
        this.after_only_id = after_only_id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
    public String getAfter_url() {
        return after_url;
    }

    public void setAfter_url(String after_url) {
        this.after_url = after_url;
    }

    public String getCheck_status() {
        return check_status;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public void setRefund_time(String refund_time) {
        this.refund_time = refund_time;
    }

    public String getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(String refund_status) {
        this.refund_status = refund_status;
    }

    public String getCompensate() {
        return compensate;
    }

    public void setCompensate(String compensate) {
        this.compensate = compensate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAfter_type() {
        return after_type;
    }

    public void setAfter_type(String after_type) {
        this.after_type = after_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getAfter_return_name() {
        return after_return_name;
    }

    public void setAfter_return_name(String after_return_name) {
        this.after_return_name = after_return_name;
    }

    public String getStatus_str() {
        return status_str;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
    }

    /**
     * Returns the stored list directly, which may be null or empty, so callers should check it
     * before iterating.
     */
    public List<AfterSaleDetailEntity> getOrder_goods() {
        return order_goods;
    }

    public void setOrder_goods(List<AfterSaleDetailEntity> order_goods) {
        this.order_goods = order_goods;
    }

    public String getStatus_color() {
        return status_color;
    }

    public void setStatus_color(String status_color) {
        this.status_color = status_color;
    }
}
