package com.zenrivan.shop.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard of one EditText.
 */
public class InputTools {

    /**
     * status "open" shows the keyboard, anything else hides it.
     */
    public static void KeyBoard(EditText editText, String status) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if ("open".equals(status)) {
            // Focus first: showSoftInput has no effect on a view that is not focused.
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // Works from the window token, so it does not matter which view holds focus.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
