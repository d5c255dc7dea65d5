/*
 * Holds a date, a text and a money amount, all as Strings with plain accessors, so any formatting
 * or arithmetic on money happens outside this class.
 */
package com.zenrivan.shop.entitys;

/**
 * One achievement line of the "mine" tab.
 */
public class MyAchievementEntity {

    private String date;
    private String text;
    private String money;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
