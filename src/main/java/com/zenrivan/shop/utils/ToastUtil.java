package com.zenrivan.shop.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

/**
 * Toasts without a Context argument; App sets the application context in onCreate. Call on the
 * main thread.
 */
public class ToastUtil {

    @SuppressLint("StaticFieldLeak")
    private static Context sContext;

    /**
     * Keeps the application context so no activity leaks. Must run before the first toast.
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void showShortToast(String msg) {
        Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(sContext, msg, Toast.LENGTH_LONG).show();
    }
}
