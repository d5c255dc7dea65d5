/*
 * Finds the recycler view and swipe layout by id in a given view and assigns them to a
 * find_fragment_notice; unbind nulls those fields again.
 */
package com.zenrivan.shop.main.tab3.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class find_fragment_notice_ViewBinding implements Unbinder {
  private find_fragment_notice target;

  @UiThread
  public find_fragment_notice_ViewBinding(find_fragment_notice target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    find_fragment_notice target = this.target;
    // A second unbind throws, because the first one drops the target reference; the view fields
    // are then nulled so the fragment keeps no stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
  }
}
