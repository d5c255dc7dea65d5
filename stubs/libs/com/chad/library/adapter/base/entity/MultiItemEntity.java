package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by a registry):
 * an item that tells BaseMultiItemQuickAdapter which layout it takes.
 */
public interface MultiItemEntity {
    int getItemType();
}
