/*
 * Holds one activity's summary together with its list of detail rows, as plain fields with getters
 * and setters.
 */
package com.zenrivan.shop.entitys;

import java.util.List;

public class ActivityDataDetailListEntity {

    private ActivityDataListEntity activity_info;
    /**
     * Null until set; the setter keeps the very list passed in.
     */
    private List<ActivityDataDetailEntity> datalist;

    public ActivityDataListEntity getActivity_info() {
        return activity_info;
    }

    public void setActivity_info(ActivityDataListEntity activity_info) {
        this.activity_info = activity_info;
    }

    public List<ActivityDataDetailEntity> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<ActivityDataDetailEntity> datalist) {
        this.datalist = datalist;
    }
}
