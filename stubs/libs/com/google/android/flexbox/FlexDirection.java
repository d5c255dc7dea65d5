package com.google.android.flexbox;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for flexbox-layout's FlexDirection (not served for the support library):
 * the main axis of a FlexboxLayoutManager.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface FlexDirection {

    /** Left to right. */
    int ROW = 0;
}
