/*
 * Gson fills id, name and cityList from one top-level object of the region data; toString gives
 * the name shown in its picker row.
 */
package com.zenrivan.shop.weight.cityPicker.bean;

import java.util.List;

/**
 * Province (省/直辖市) of the region picker, with its cities.
 */
public class ProvinceBean {

    private String id;
    private String name;
    private List<CityBean> cityList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}
