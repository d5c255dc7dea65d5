package com.umeng.socialize.bean;

/**
 * Stand-in for UMeng share (not served by a registry): the platforms the app names.
 */
public enum SHARE_MEDIA {
    /**
     * UMeng's enum has many more platforms.
     */
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ
}
