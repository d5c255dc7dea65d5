package com.gyf.barlibrary;

import android.app.Activity;
import android.support.annotation.ColorRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * Stand-in for ImmersionBar 2.x, support-library line (not served by a registry):
 * the setters record the wanted status bar; {@link #init()} applies the status bar colour,
 * when one was given, to the activity's window.
 */
public class ImmersionBar {

    private final Activity mActivity;
    private final Fragment mFragment;
    private View mTitleBar;
    private boolean mDarkFont;
    private float mDarkFontAlpha;
    @ColorRes
    private int mStatusBarColor;

    private ImmersionBar(Activity activity, Fragment fragment) {
        this.mActivity = activity;
        this.mFragment = fragment;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, null);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(null, fragment);
    }

    /** The bar laid out under the status bar. */
    public ImmersionBar titleBar(View view) {
        mTitleBar = view;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        mDarkFont = isDarkFont;
        mDarkFontAlpha = statusAlpha;
        return this;
    }

    public ImmersionBar statusBarColor(@ColorRes int statusBarColor) {
        mStatusBarColor = statusBarColor;
        return this;
    }

    /**
     * Title bar and dark font are recorded but ignored here; ImmersionBar applies both.
     */
    public void init() {
        Activity activity = mActivity != null ? mActivity : mFragment.getActivity();
        if (mStatusBarColor != 0) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, mStatusBarColor));
        }
    }

    public void destroy() {
    }
}
