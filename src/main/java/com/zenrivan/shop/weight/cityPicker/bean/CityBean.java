/*
 * Gson fills id, name and districtList from one city object. toString gives the name, which the
 * picker's adapter shows in its row.
 */
package com.zenrivan.shop.weight.cityPicker.bean;

import java.util.List;

/**
 * City (市) of the region picker, with its districts.
 */
public class CityBean {

    private String id;
    private String name;
    private List<DistrictBean> districtList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<DistrictBean> getDistrictList() {
        return districtList;
    }

    @Override
    public String toString() {
        return name;
    }
}
