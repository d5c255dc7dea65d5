/*
 * Plain bean with no logic beyond getters and setters: every field is stored and returned exactly
 * as given, with no parsing, defaults or checks. All server values are Strings, including amounts,
 * counts and flags, so callers parse them and must expect null for anything never set. getItemType
 * is the MultiItemEntity hook that the BaseRecyclerViewAdapterHelper multi-type adapter reads to
 * choose a row layout, so one class carries order, goods and delivery fields side by side. Besides
 * itemType, only timeFlag and totalTime are not Strings, and this class never changes them on its
 * own.
 */
package com.zenrivan.shop.main.tab5.activity.order.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row of the order list, flattened from OrderEntity and its goods: type 1 head, 2 goods, 3 footer,
 * 4 delivery. Goods-level values that clash with order fields take a "goods" prefix; timeFlag and
 * totalTime are client-side countdown state.
 */
public class OrderSummaryEntity implements MultiItemEntity {

    /**
     * Order-level identifier; order_id further down is a separate field, and nothing here keeps
     * the two equal.
     */
    private String id;
    private String parent_no;
    private String order_number;
    private String user_id;
    private String merchant_id;
    private String activity_id;
    private String activity_name;
    private String activity_time;
    private String pic_url;
    private String address_id;
    private String receiver_id;
    private String receiver_name;
    private String receiver_phone;
    private String receiver_address;
    private String coupons;
    private String payment;
    /**
     * Amounts from here down to user_money are kept as text as received; parse them before any
     * arithmetic and handle null or non-numeric text, since nothing here checks them.
     */
    private String money;
    private String order_price;
    /**
     * A count held as text; num further down is separate, and neither is computed from the other.
     */
    private String goods_num;
    private String shipping_price;
    private String coins;
    private String discount_price;
    private String user_money;
    /**
     * Status code as text; status_color and status_str are never derived from it here, so a row
     * shows matching values only when whoever builds it sets all three.
     */
    private String status;
    private String status_color;
    private String status_str;
    /**
     * Like status, the cancel code and its display text are independent fields with no link kept
     * between them.
     */
    private String cancel_status;
    private String cancel_status_str;
    /**
     * Flags such as this one and the is_ fields below are Strings, so callers compare text rather
     * than test a boolean, and an unset flag reads as null.
     */
    private String is_delete;
    private String is_comment;
    private String is_set_password;
    private String no_sorting_sum;
    private String after_text;
    private String pay_time;
    /**
     * Time kept as text; totalTime below is a separate long and is not computed from this or any
     * other field here.
     */
    private String end_pay_time;
    private String trade_no;
    private String trade_status;
    private String trade_app_id;
    private String logistics_number;
    private String statements_url;
    private String create_time;
    private String update_time;
    /**
     * goodsid and goods_id are two distinct fields; setting one leaves the other unchanged.
     */
    private String goodsid;
    private String order_id;
    private String goods_id;
    private String goodsactivity_id;
    private String brand_id;
    private String goods_name;
    private String goods_code;
    private String original_img;
    /**
     * Quantity of this goods line as text, kept apart from the order-level goods_num.
     */
    private String num;
    private String attributes;
    private String attributes_value;
    private String goodsstatus;
    private String goodsmoney;
    private String goodsreach;
    private String goodscoins;
    private String remark;
    private String agent_price;
    private String model_number;
    private String is_sorting;
    private String goodscreate_time;
    private String goodsupdate_time;
    /**
     * Defaults to false and changes only through setTimeFlag.
     */
    private boolean timeFlag;
    /**
     * Countdown in milliseconds.
     */
    private long totalTime;
    /**
     * Defaults to 0, which is none of the four row types listed above, so set it before the row
     * reaches an adapter.
     */
    private int itemType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParent_no() {
        return parent_no;
    }

    public void setParent_no(String parent_no) {
        this.parent_no = parent_no;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getActivity_time() {
        return activity_time;
    }

    public void setActivity_time(String activity_time) {
        this.activity_time = activity_time;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getReceiver_id() {
        return receiver_id;
    }

    public void setReceiver_id(String receiver_id) {
        this.receiver_id = receiver_id;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public String getReceiver_phone() {
        return receiver_phone;
    }

    public void setReceiver_phone(String receiver_phone) {
        this.receiver_phone = receiver_phone;
    }

    public String getReceiver_address() {
        return receiver_address;
    }

    public void setReceiver_address(String receiver_address) {
        this.receiver_address = receiver_address;
    }

    public String getCoupons() {
        return coupons;
    }

    public void setCoupons(String coupons) {
        this.coupons = coupons;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getShipping_price() {
        return shipping_price;
    }

    public void setShipping_price(String shipping_price) {
        this.shipping_price = shipping_price;
    }

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_color() {
        return status_color;
    }

    public void setStatus_color(String status_color) {
        this.status_color = status_color;
    }

    public String getStatus_str() {
        return status_str;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
    }

    public String getCancel_status() {
        return cancel_status;
    }

    public void setCancel_status(String cancel_status) {
        this.cancel_status = cancel_status;
    }

    public String getCancel_status_str() {
        return cancel_status_str;
    }

    public void setCancel_status_str(String cancel_status_str) {
        this.cancel_status_str = cancel_status_str;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public String getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(String is_comment) {
        this.is_comment = is_comment;
    }

    public String getIs_set_password() {
        return is_set_password;
    }

    public void setIs_set_password(String is_set_password) {
        this.is_set_password = is_set_password;
    }

    public String getNo_sorting_sum() {
        return no_sorting_sum;
    }

    public void setNo_sorting_sum(String no_sorting_sum) {
        this.no_sorting_sum = no_sorting_sum;
    }

    public String getAfter_text() {
        return after_text;
    }

    public void setAfter_text(String after_text) {
        this.after_text = after_text;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getEnd_pay_time() {
        return end_pay_time;
    }

    public void setEnd_pay_time(String end_pay_time) {
        this.end_pay_time = end_pay_time;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getTrade_status() {
        return trade_status;
    }

    public void setTrade_status(String trade_status) {
        this.trade_status = trade_status;
    }

    public String getTrade_app_id() {
        return trade_app_id;
    }

    public void setTrade_app_id(String trade_app_id) {
        this.trade_app_id = trade_app_id;
    }

    public String getLogistics_number() {
        return logistics_number;
    }

    public void setLogistics_number(String logistics_number) {
        this.logistics_number = logistics_number;
    }

    public String getStatements_url() {
        return statements_url;
    }

    public void setStatements_url(String statements_url) {
        this.statements_url = statements_url;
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

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoodsactivity_id() {
        return goodsactivity_id;
    }

    public void setGoodsactivity_id(String goodsactivity_id) {
        this.goodsactivity_id = goodsactivity_id;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_code() {
        return goods_code;
    }

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getAttributes() {
        return attributes;
    }

    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }

    public String getAttributes_value() {
        return attributes_value;
    }

    public void setAttributes_value(String attributes_value) {
        this.attributes_value = attributes_value;
    }

    public String getGoodsstatus() {
        return goodsstatus;
    }

    public void setGoodsstatus(String goodsstatus) {
        this.goodsstatus = goodsstatus;
    }

    public String getGoodsmoney() {
        return goodsmoney;
    }

    public void setGoodsmoney(String goodsmoney) {
        this.goodsmoney = goodsmoney;
    }

    public String getGoodsreach() {
        return goodsreach;
    }

    public void setGoodsreach(String goodsreach) {
        this.goodsreach = goodsreach;
    }

    public String getGoodscoins() {
        return goodscoins;
    }

    public void setGoodscoins(String goodscoins) {
        this.goodscoins = goodscoins;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAgent_price() {
        return agent_price;
    }

    public void setAgent_price(String agent_price) {
        this.agent_price = agent_price;
    }

    public String getModel_number() {
        return model_number;
    }

    public void setModel_number(String model_number) {
        this.model_number = model_number;
    }

    public String getIs_sorting() {
        return is_sorting;
    }

    public void setIs_sorting(String is_sorting) {
        this.is_sorting = is_sorting;
    }

    public String getGoodscreate_time() {
        return goodscreate_time;
    }

    public void setGoodscreate_time(String goodscreate_time) {
        this.goodscreate_time = goodscreate_time;
    }

    public String getGoodsupdate_time() {
        return goodsupdate_time;
    }

    public void setGoodsupdate_time(String goodsupdate_time) {
        this.goodsupdate_time = goodsupdate_time;
    }

    public boolean isTimeFlag() {
        return timeFlag;
    }

    public void setTimeFlag(boolean timeFlag) {
        this.timeFlag = timeFlag;
    }

    /**
     * Returns 0 until setTotalTime is called.
     */
    public long getTotalTime() {
        return totalTime;
    }

    /**
     * Stored as given; nothing in this class counts it down, so whoever runs the countdown writes
     * back the remaining milliseconds here.
     */
    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * Read by the multi-type adapter to pick the layout for this row; returns whatever setItemType
     * last stored.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
