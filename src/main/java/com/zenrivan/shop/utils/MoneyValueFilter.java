package com.zenrivan.shop.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets through only money amounts: digits with at most two decimals, e.g. "12", "12." or "12.34".
 */
public class MoneyValueFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        // Checks the whole text as it would read after the edit, not just the inserted part. null
        // keeps the edit and "" drops it. Empty text matches, so clearing the field is allowed.
        return result.matches("(\\d+(\\.\\d{0,2})?)?") ? null : "";
    }
}
