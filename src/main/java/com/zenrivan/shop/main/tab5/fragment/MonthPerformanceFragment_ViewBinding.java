/*
 * Assigns the fragment's seven view fields from a root view in its constructor and sets them back
 * to null in unbind. The target reference is cleared on unbind, so a second unbind call throws
 * instead of running twice.
 */
package com.zenrivan.shop.main.tab5.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class MonthPerformanceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already released.
   */
  private MonthPerformanceFragment target;

  /**
   * Must run on the UI thread; source is the root view whose children carry the seven ids.
   */
  @UiThread
  public MonthPerformanceFragment_ViewBinding(MonthPerformanceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name is used in that error message.
    target.startDate = Utils.findRequiredViewAsType(source, R.id.startDate, "field 'startDate'", TextView.class);
    target.startDateBg = Utils.findRequiredViewAsType(source, R.id.startDateBg, "field 'startDateBg'", RelativeLayout.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.endDate, "field 'endDate'", TextView.class);
    target.endDateBg = Utils.findRequiredViewAsType(source, R.id.endDateBg, "field 'endDateBg'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.dateChooseBg = Utils.findRequiredViewAsType(source, R.id.dateChooseBg, "field 'dateChooseBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthPerformanceFragment target = this.target;
    // A second unbind fails here with IllegalStateException rather than clearing fields of a
    // fragment already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding holds on to the
    // fragment no longer.
    this.target = null;

    target.startDate = null;
    target.startDateBg = null;
    target.endDate = null;
    target.endDateBg = null;
    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.dateChooseBg = null;
  }
}
