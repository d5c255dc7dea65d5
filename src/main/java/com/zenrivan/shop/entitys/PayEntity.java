/*
 * Carries every field a payment step may need, all as Strings with plain accessors. status decides
 * whether a channel is needed at all. Otherwise either the group of WeChat fields or ali_sign is
 * read, and the other group goes unused.
 */
package com.zenrivan.shop.entitys;

/**
 * Payment data: the WeChat PayReq fields and the Alipay order string; status "2" means the order
 * was already paid from the balance.
 */
public class PayEntity {

    /**
     * Compare as text, "2".equals(getStatus()). Any other value, including null, is not the
     * already-paid case.
     */
    private String status;
    private String app_id;
    private String partner;
    private String prepayid;
    private String noncestr;
    /**
     * timestamp is kept as a String, so parse it first wherever a number is needed.
     */
    private String timestamp;
    /**
     * sign belongs with the WeChat fields and ali_sign is the separate Alipay string, so the two
     * must not be swapped.
     */
    private String sign;
    private String ali_sign;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getAli_sign() {
        return ali_sign;
    }

    public void setAli_sign(String ali_sign) {
        this.ali_sign = ali_sign;
    }
}
