/*
 * Keeps the logged-in user's id, phone, register flag, money and coin strings, plus two search
 * histories, in one private SharedPreferences file behind a single process-wide instance. init
 * must run before the no-argument getInstance is used, because that getter only returns what init
 * stored and gives null before then. getInstance(Context) runs init itself. clearLogin drops the
 * login keys only, so both search histories survive a logout.
 */
package com.zenrivan.shop.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Login and search data kept in SharedPreferences. App sets the context in onCreate, so
 * getInstance() needs none. String getters return "" rather than null.
 */
public class PreferencesManager {

    private static final String PREFS_NAME = "com.zenrivan.shop";
    private static final String KEY_APP_USER_ID = "app_user_id";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_REGISTER = "register";
    private static final String KEY_USER_MONEY = "user_money";
    private static final String KEY_GOLD_COINS = "gold_coins";
    private static final String KEY_KEYWORDS = "keywords";
    private static final String KEY_ACTIVITY_KEYWORDS = "activity_keywords";

    /**
     * The lint warning is silenced for the static instance, which holds only preferences taken
     * from the application context and not the context passed in.
     */
    @SuppressLint("StaticFieldLeak")
    private static PreferencesManager instance;
    private SharedPreferences sp;

    private PreferencesManager(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads calling it together cannot both see null and build two
     * instances. Later calls, with any context, are ignored.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new PreferencesManager(context);
        }
    }

    public static PreferencesManager getInstance() {
        return instance;
    }

    public static PreferencesManager getInstance(Context context) {
        init(context);
        return instance;
    }

    private String getString(String key) {
        // A key that was never written, or was removed by clearLogin, yields the empty string.
        return sp.getString(key, "");
    }

    private void putString(String key, String value) {
        // apply changes the in-memory values at once and writes the file in the background, so a
        // get right after it already sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public String getAppUserId() {
        return getString(KEY_APP_USER_ID);
    }

    public void setAppUserId(String appUserId) {
        putString(KEY_APP_USER_ID, appUserId);
    }

    public String getPhone() {
        return getString(KEY_PHONE);
    }

    public void setPhone(String phone) {
        putString(KEY_PHONE, phone);
    }

    public boolean isRegister() {
        // Defaults to false when the flag was never set or was removed at logout.
        return sp.getBoolean(KEY_REGISTER, false);
    }

    public void setRegister(boolean register) {
        sp.edit().putBoolean(KEY_REGISTER, register).apply();
    }

    public void setUserMoney(String userMoney) {
        putString(KEY_USER_MONEY, userMoney);
    }

    public void setGoldCoins(String goldCoins) {
        putString(KEY_GOLD_COINS, goldCoins);
    }

    /** Search history of goods, comma separated. */
    public String getKeywords() {
        return getString(KEY_KEYWORDS);
    }

    public void setKeywords(String keywords) {
        putString(KEY_KEYWORDS, keywords);
    }

    /** Search history of venues, comma separated. */
    public String getActivityKeywords() {
        return getString(KEY_ACTIVITY_KEYWORDS);
    }

    public void setActivityKeywords(String keywords) {
        putString(KEY_ACTIVITY_KEYWORDS, keywords);
    }

    /**
     * Logs out: forgets the user id, phone, register flag, money and gold coins.
     */
    public void clearLogin() {
        // All five removals go into one editor, so they take effect together.
        sp.edit().remove(KEY_APP_USER_ID).remove(KEY_PHONE).remove(KEY_REGISTER).remove(KEY_USER_MONEY).remove(KEY_GOLD_COINS).apply();
    }
}
