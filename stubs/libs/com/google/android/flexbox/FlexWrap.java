package com.google.android.flexbox;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for flexbox-layout's FlexWrap (not served for the support library):
 * whether items wrap to a new line.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface FlexWrap {

    /** Items that don't fit go on a new line. */
    int WRAP = 1;
}
