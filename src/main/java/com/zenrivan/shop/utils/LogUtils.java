/*
 * Forwards error messages to Android's Log.e under the caller's tag.
 */
package com.zenrivan.shop.utils;

import android.util.Log;

/**
 * Log wrapper.
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
