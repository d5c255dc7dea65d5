/*
 * Holds one day's figures: the day label and two counts, take_goods and agency. All three are
 * Strings, so any sum over several days needs each value parsed first.
 */
package com.zenrivan.shop.entitys;

/**
 * Performance of one day.
 */
public class PerformanceEntity {

    private String day;
    private String take_goods;
    private String agency;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTake_goods() {
        return take_goods;
    }

    public void setTake_goods(String take_goods) {
        this.take_goods = take_goods;
    }

    public String getAgency() {
        return agency;
    }

    public void setAgency(String agency) {
        this.agency = agency;
    }
}
