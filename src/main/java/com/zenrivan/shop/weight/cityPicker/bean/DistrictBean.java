/*
 * Gson fills id and name of one district; toString returns the name shown in the picker row.
 */
package com.zenrivan.shop.weight.cityPicker.bean;

/**
 * District (区/县) of the region picker.
 */
public class DistrictBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
