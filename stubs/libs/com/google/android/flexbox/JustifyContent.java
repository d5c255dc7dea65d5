package com.google.android.flexbox;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for flexbox-layout's JustifyContent (not served for the support library):
 * how items are aligned along a line.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface JustifyContent {

    /** Packed at the start of the line. */
    int FLEX_START = 0;
}
