package com.ethanhua.skeleton;

/**
 * Stand-in for Skeleton (not served by a registry): the app only declares a field of this type
 * and never shows one.
 */
public class ViewSkeletonScreen {
}
