/*
 * Links shopcar_collection_fragment's RecyclerView and SwipeRefreshLayout to the views with
 * matching ids under the given root and nulls both on unbind. A missing id or wrong type makes the
 * lookup throw.
 */
package com.zenrivan.shop.main.tab4.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class shopcar_collection_fragment_ViewBinding implements Unbinder {
  private shopcar_collection_fragment target;

  @UiThread
  public shopcar_collection_fragment_ViewBinding(shopcar_collection_fragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    shopcar_collection_fragment target = this.target;
    // Clearing target first makes any later unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
  }
}
