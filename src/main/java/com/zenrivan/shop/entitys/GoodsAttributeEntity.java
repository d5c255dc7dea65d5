package com.zenrivan.shop.entitys;

/**
 * One size or attribute choice of a goods item; choose is client-side selection state.
 */
public class GoodsAttributeEntity {

    private String id;
    private String attributes_value;
    /**
     * Defaults to false. Nothing in this class keeps only one entry chosen at a time.
     */
    private boolean choose;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAttributes_value() {
        return attributes_value;
    }

    public void setAttributes_value(String attributes_value) {
        this.attributes_value = attributes_value;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
