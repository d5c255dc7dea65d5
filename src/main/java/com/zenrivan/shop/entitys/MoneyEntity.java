package com.zenrivan.shop.entitys;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Balance log row; type 1 is the header carrying the balance, type 2 one record.
 */
public class MoneyEntity implements MultiItemEntity {

    /**
     * A numeric String such as "12.50".
     */
    private String money;
    private String desc;
    private String create_time;
    /**
     * Rows from the server are records, so the type defaults to 2.
     */
    private int itemType = 2;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        // There is no format check, so a non-numeric value is stored unchanged.
        this.money = money;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * Set this to 1 only for the header row that shows the balance. Record rows keep the default
     * of 2.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
