/*
 * Holds one day's bonus line: the day, a bonus amount, a standard value with its display text, and
 * a colour, all as Strings with plain accessors.
 */
package com.zenrivan.shop.entitys;

public class BonusListEntity {
    private String day;
    private String bonus;
    /**
     * standard and standard_str are stored separately, so changing one leaves the other as it was;
     * color is text that callers parse themselves.
     */
    private String standard;
    private String standard_str;
    private String color;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getStandard_str() {
        return standard_str;
    }

    public void setStandard_str(String standard_str) {
        this.standard_str = standard_str;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
