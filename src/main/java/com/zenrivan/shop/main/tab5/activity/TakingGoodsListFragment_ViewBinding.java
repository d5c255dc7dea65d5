/*
 * Binds TakingGoodsListFragment's view fields to views found by id under the given root, and sends
 * clicks on the date label to onViewClicked. Each lookup uses Utils.findRequiredView or
 * findRequiredViewAsType, which throw with the given description if the id is missing or the view
 * has the wrong type. unbind nulls every field and removes the click listener, and it nulls target
 * first so that a second call throws.
 */
package com.zenrivan.shop.main.tab5.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class TakingGoodsListFragment_ViewBinding implements Unbinder {
  private TakingGoodsListFragment target;

  /**
   * The date label is kept here so unbind can remove its click listener.
   */
  private View tvDateView;

  @UiThread
  public TakingGoodsListFragment_ViewBinding(final TakingGoodsListFragment target, View source) {
    this.target = target;

    target.wvTeam = Utils.findRequiredViewAsType(source, R.id.wvTeam, "field 'wvTeam'", WebView.class);
    target.wvAgent = Utils.findRequiredViewAsType(source, R.id.wvAgent, "field 'wvAgent'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // The debouncing listener filters out rapid repeated clicks and then forwards the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layTop = Utils.findRequiredViewAsType(source, R.id.layTop, "field 'layTop'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.layBottom, "field 'layBottom'", LinearLayout.class);
    target.layInvit = Utils.findRequiredViewAsType(source, R.id.layInvit, "field 'layInvit'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakingGoodsListFragment target = this.target;
    // A second unbind fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvTeam = null;
    target.wvAgent = null;
    target.tvDate = null;
    target.layTop = null;
    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.tvTotalAmount = null;
    target.layBottom = null;
    target.layInvit = null;

    // Clearing the listener drops the label's reference to the fragment.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
  }
}
