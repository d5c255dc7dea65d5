package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for UMeng share (not served by a registry): signing in with a platform is a sign-in
 * service that isn't here, so this plain stand-in completes every sign-in with one stand-in
 * WeChat account (its openid, name and avatar URL), as the platform would after the user agreed.
 */
public class UMShareAPI {

    /** UMeng's action code of a platform-info sign-in. */
    private static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        // Both callbacks run before this returns; with UMeng they come later.
        listener.onStart(platform);
        Map<String, String> account = new HashMap<>();
        account.put("openid", "oStandInWeChatUser0001");
        account.put("name", "微信用户");
        account.put("iconurl", "http://wx.stand-in.example/head.png");
        listener.onComplete(platform, ACTION_GET_PROFILE, account);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
