package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for UMeng share (not served by a registry): a picture to share, by URL.
 */
public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
