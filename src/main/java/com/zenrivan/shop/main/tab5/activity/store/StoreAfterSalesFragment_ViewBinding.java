/*
 * Links the fragment's two view fields to views in its layout and releases them. The constructor
 * looks each view up by id and assigns it. unbind clears both fields and the target, so a second
 * call throws.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class StoreAfterSalesFragment_ViewBinding implements Unbinder {
  private StoreAfterSalesFragment target;

  @UiThread
  public StoreAfterSalesFragment_ViewBinding(StoreAfterSalesFragment target, View source) {
    this.target = target;

    // The lookup fails with the quoted field name if the view is missing or has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAfterSalesFragment target = this.target;
    // The nulled target marks the bindings as released, so repeated unbinding is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
  }
}
