package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPush (not served by a registry): push is a device service that isn't here, so
 * setting this device's alias does nothing.
 */
public class JPushInterface {

    public static void setAlias(Context context, int sequence, String alias) {
    }
}
