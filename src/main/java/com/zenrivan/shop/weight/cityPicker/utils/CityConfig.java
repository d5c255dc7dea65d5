package com.zenrivan.shop.weight.cityPicker.utils;

import android.content.Context;

/**
 * Settings of the region picker: how many levels it shows and the layout of one list row.
 */
public class CityConfig {

    /** Levels shown: province only, province + city, or province + city + district. */
    public enum WheelType {
        PRO, PRO_CITY, PRO_CITY_DIS
    }

    private final WheelType wheelType;
    private final int customItemLayout;
    private final int customItemTextViewId;

    /**
     * Copies the builder's values, so changing the builder later does not affect a built config.
     */
    private CityConfig(Builder builder) {
        this.wheelType = builder.wheelType;
        this.customItemLayout = builder.customItemLayout;
        this.customItemTextViewId = builder.customItemTextViewId;
    }

    public WheelType getWheelType() {
        return wheelType;
    }

    public int getCustomItemLayout() {
        return customItemLayout;
    }

    public int getCustomItemTextViewId() {
        return customItemTextViewId;
    }

    public static class Builder {

        /**
         * Defaults are all three levels and Android's one-TextView row with id text1.
         */
        private WheelType wheelType = WheelType.PRO_CITY_DIS;
        private int customItemLayout = android.R.layout.simple_list_item_1;
        private int customItemTextViewId = android.R.id.text1;

        public Builder(Context context) {
        }

        public Builder setCityWheelType(WheelType wheelType) {
            this.wheelType = wheelType;
            return this;
        }

        /** Row layout of the lists. */
        public Builder setCustomItemLayout(int layoutRes) {
            this.customItemLayout = layoutRes;
            return this;
        }

        /** Id of the TextView inside the row layout that shows the name. */
        public Builder setCustomItemTextViewId(int idRes) {
            this.customItemTextViewId = idRes;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
