package com.zenrivan.shop;

import android.app.Application;

import com.downloader.PRDownloader;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zenrivan.shop.entitys.UserEntity;
import com.zenrivan.shop.utils.PreferencesManager;
import com.zenrivan.shop.utils.ToastUtil;

/**
 * The application: sets up the context-free utils and the image and download libraries, keeps
 * the logged-in user and the WeChat pay callback.
 */
public class App extends Application {

    /** WeChat app id, set from the pay answer before each WeChat payment. */
    public static String WxAppID;

    /**
     * Static, so it outlives the screen that set it. Only one listener is held; setting another
     * replaces the first.
     */
    private static OnWeixinPayResult onWeixinPayResult;

    /**
     * Result of a WeChat payment, told by the WeChat pay callback screen.
     */
    public interface OnWeixinPayResult {
        void WeixinPayResult(boolean success);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per process, before any activity, so every screen can use these utils and
        // libraries statically.
        ToastUtil.init(this);
        PreferencesManager.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        PRDownloader.initialize(this);
    }

    public static OnWeixinPayResult getOnWeixinPayResult() {
        return onWeixinPayResult;
    }

    public static void setOnWeixinPayResult(OnWeixinPayResult listener) {
        onWeixinPayResult = listener;
    }

    /**
     * Stores the logged-in user: its id becomes the app user id sent with every request.
     */
    public static void saveAsPerson(UserEntity user) {
        // Both values go to preferences and survive restarts. user must not be null.
        PreferencesManager.getInstance().setAppUserId(user.getId());
        PreferencesManager.getInstance().setPhone(user.getPhone());
    }
}
