/*
 * Fills mRecyclerView and mSwipeRefresh in find_fragment_scene from the inflated view, and clears
 * them again. The constructor looks each one up by id and type and fails if either is missing.
 * unbind nulls both fields and the stored target, so a second unbind throws IllegalStateException.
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

public class find_fragment_scene_ViewBinding implements Unbinder {
  private find_fragment_scene target;

  @UiThread
  public find_fragment_scene_ViewBinding(find_fragment_scene target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    find_fragment_scene target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
  }
}
