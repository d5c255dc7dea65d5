package com.contrarywind.interfaces;

/**
 * Stand-in for Android-PickerView's wheel item (not served by a registry):
 * the text an OptionsPickerView shows for an item.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
