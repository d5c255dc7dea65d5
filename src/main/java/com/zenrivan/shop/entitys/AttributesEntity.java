package com.zenrivan.shop.entitys;

/**
 * One attribute value offered by the goods filter.
 */
public class AttributesEntity {

    /**
     * Shown as sent, and null if the server omits it.
     */
    private String attributes_value;

    public String getAttributes_value() {
        return attributes_value;
    }

    public void setAttributes_value(String attributes_value) {
        this.attributes_value = attributes_value;
    }
}
