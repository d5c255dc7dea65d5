/*
 * Validates each edit by building the text as it would look afterwards and parsing it as a double.
 * An empty result, or a number within the inclusive bounds, passes unchanged; anything else,
 * including text that does not parse, is replaced with nothing.
 */
package com.zenrivan.shop.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rejects an edit whose resulting number is outside [min, max].
 */
public class InputFilterMinMax implements InputFilter {

    private double min;
    private double max;

    public InputFilterMinMax(String min, String max) {
        // Bounds are parsed once here; a non-numeric string throws NumberFormatException when the
        // filter is constructed.
        this.min = Double.parseDouble(min);
        this.max = Double.parseDouble(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text before the edit point, the inserted text, then the text after the replaced
        // range; e.g. "4" typed after "1" gives "14".
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        // An empty result is allowed so the field can be cleared.
        if (result.isEmpty()) {
            return null;
        }
        try {
            double input = Double.parseDouble(result);
            if (input >= min && input <= max) {
                return null;
            }
        } catch (NumberFormatException e) {
            // not a number: rejected below
        }
        // With range 1–99, typing "0" into an empty field gives "0", which is below min, so "" is
        // returned and the key press is dropped.
        return "";
    }
}
