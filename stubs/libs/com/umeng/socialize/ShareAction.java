package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for UMeng share (not served by a registry): sharing is a service that isn't here,
 * so {@link #share()} records what would have been shared (read with {@link #getShared()}) and
 * reports success; {@link #open()} lets the user pick a platform of the display list first.
 */
public class ShareAction {

    private static final List<Shared> SHARED = new ArrayList<>();

    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private String text;
    private UMWeb web;
    private UMImage image;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.callback = listener;
        return this;
    }

    /** Shows the platforms of the display list; choosing one shares to it. */
    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = nameOf(displayList[i]);
        }
        new AlertDialog.Builder(activity)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        platform = displayList[which];
                        share();
                    }
                })
                .show();
    }

    public void share() {
        String url = null;
        String title = null;
        String description = null;
        if (web != null) {
            url = web.getUrl();
            title = web.getTitle();
            description = web.getDescription();
        } else if (image != null) {
            url = image.getUrl();
        }
        SHARED.add(new Shared(platform, text, url, title, description));
        // Only onStart and onResult are ever called here; UMeng calls onError or onCancel when a
        // share fails or is backed out of.
        if (callback != null) {
            callback.onStart(platform);
            callback.onResult(platform);
        }
    }

    /** Everything shared so far, oldest first (tests may clear it). */
    public static List<Shared> getShared() {
        return SHARED;
    }

    private static String nameOf(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "微信朋友圈";
            default:
                return "QQ";
        }
    }

    /** One share: the platform, the text, and the page or picture URL with its title and description. */
    public static class Shared {
        public final SHARE_MEDIA platform;
        public final String text;
        public final String url;
        public final String title;
        public final String description;

        Shared(SHARE_MEDIA platform, String text, String url, String title, String description) {
            this.platform = platform;
            this.text = text;
            this.url = url;
            this.title = title;
            this.description = description;
        }
    }
}
