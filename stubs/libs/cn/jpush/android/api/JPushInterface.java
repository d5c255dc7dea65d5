package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPush (not served by a registry): push isn't here, so the alias set for this
 * device is only recorded ({@link #getAlias()} for tests).
 */
public class JPushInterface {

    private static String sAlias;

    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }

    public static String getAlias() {
        return sAlias;
    }
}
