package com.bigkoo.pickerview.listener;

/**
 * Stand-in for Android-PickerView (not served by a registry): the options selected so far
 * in an OptionsPickerView changed.
 */
public interface OnOptionsSelectChangeListener {

    void onOptionsSelectChanged(int options1, int options2, int options3);
}
