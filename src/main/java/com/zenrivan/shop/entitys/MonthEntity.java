package com.zenrivan.shop.entitys;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A month of the date picker; the picker shows month itself.
 */
public class MonthEntity implements IPickerViewData {

    private String month;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    @Override
    public String getPickerViewText() {
        // Returns the raw month String, or null if it was never set, with no formatting.
        return month;
    }
}
