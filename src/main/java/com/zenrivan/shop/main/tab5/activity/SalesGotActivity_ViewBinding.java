/*
 * Connects a SalesGotActivity to its views. The constructor looks up each view by id, casts it to
 * its field's type and stores it in the activity. It also attaches click listeners to mTvConfirm
 * and withdrawal_btn, and both call onViewClicked with the clicked view. unbind reverses this by
 * clearing the fields and listeners, and it may run only once per binding.
 */
package com.zenrivan.shop.main.tab5.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class SalesGotActivity_ViewBinding implements Unbinder {
  private SalesGotActivity target;

  /**
   * The two click targets are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View view_mTvConfirm;

  private View view_withdrawal_btn;

  @UiThread
  public SalesGotActivity_ViewBinding(SalesGotActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesGotActivity_ViewBinding(final SalesGotActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.mIvShare, "field 'mIvShare'", ImageButton.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.mIvRight, "field 'mIvRight'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.mTvConfirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    view_mTvConfirm = view;
    // The debouncing listener drops a click that arrives before the previous one has finished
    // being handled on the main thread. Two clicks in immediate succession therefore call
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdrawal_btn, "field 'withdrawalBtn' and method 'onViewClicked'");
    target.withdrawalBtn = Utils.castView(view, R.id.withdrawal_btn, "field 'withdrawalBtn'", Button.class);
    view_withdrawal_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesGotActivity target = this.target;
    // target is cleared before anything else, so a second unbind call fails here instead of
    // touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitle = null;
    target.mTvTitle = null;
    target.mIvShare = null;
    target.mIvRight = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.tvMoney = null;
    target.withdrawalBtn = null;

    view_mTvConfirm.setOnClickListener(null);
    view_mTvConfirm = null;
    view_withdrawal_btn.setOnClickListener(null);
    view_withdrawal_btn = null;
  }
}
