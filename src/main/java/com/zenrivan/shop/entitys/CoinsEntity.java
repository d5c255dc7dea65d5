package com.zenrivan.shop.entitys;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Gold coin log row; type 1 is the header carrying the total, type 2 one record.
 */
public class CoinsEntity implements MultiItemEntity {

    /**
     * A numeric String; negative values are spending.
     */
    private String coins;
    private String desc;
    private String create_time;
    /**
     * Rows from the server are records, so the type defaults to 2.
     */
    private int itemType = 2;

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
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

    /**
     * A header row must be given setItemType(1) before it is added. Otherwise it keeps type 2 and
     * lays out as a record.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
