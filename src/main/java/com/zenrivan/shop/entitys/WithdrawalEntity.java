/*
 * Holds one withdrawal row as six strings with plain accessors and no checks or conversion. It
 * matches StoreWithdrawalEntity field for field, but neither type extends the other, so a change
 * to one class's fields is not carried over to the other.
 */
package com.zenrivan.shop.entitys;

/**
 * Withdrawal record.
 */
public class WithdrawalEntity {

    private String type_str;
    /**
     * Text, not a number: summing or comparing amounts needs a parse, and that parse can fail on a
     * bad value.
     */
    private String arrival_amount;
    private String status_str;
    /**
     * The colour is an unvalidated String, so a parse must handle a bad value.
     */
    private String status_color;
    private String create_time;
    private String detail_url;

    public String getType_str() {
        return type_str;
    }

    public void setType_str(String type_str) {
        this.type_str = type_str;
    }

    public String getArrival_amount() {
        return arrival_amount;
    }

    public void setArrival_amount(String arrival_amount) {
        this.arrival_amount = arrival_amount;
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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }
}
