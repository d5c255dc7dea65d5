/*
 * Binds LeftMenuNewFragment's mRecyclerView to the RecyclerView with that id inside the view
 * passed as source, and clears it again on unbind. The lookup throws if the id is missing or the
 * view is not a RecyclerView. A second unbind throws IllegalStateException.
 */
package com.zenrivan.shop.main.tab1.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class LeftMenuNewFragment_ViewBinding implements Unbinder {
  private LeftMenuNewFragment target;

  @UiThread
  public LeftMenuNewFragment_ViewBinding(LeftMenuNewFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeftMenuNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
