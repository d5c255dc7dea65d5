package com.zenrivan.shop.weight.cityPicker;

import com.zenrivan.shop.weight.cityPicker.bean.CityBean;
import com.zenrivan.shop.weight.cityPicker.bean.DistrictBean;
import com.zenrivan.shop.weight.cityPicker.bean.ProvinceBean;

/**
 * Result of the region picker. Levels the configured WheelType does not show are passed as null.
 */
public abstract class OnCityItemClickListener {

    /**
     * Empty defaults, so a caller overrides only the callbacks it needs.
     */
    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
    }

    public void onCancel() {
    }
}
