/*
 * Connects CommissionActivity's annotated fields to views found under a root view, and attaches
 * debounced click listeners on the two withdrawal rows that forward to onViewClicked. Construction
 * does all the binding at once, and unbind reverses it by clearing every field and listener. The
 * single-argument constructor uses the window's decor view as the root, so the activity's layout
 * must already be set. unbind may run only once per instance.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class CommissionActivity_ViewBinding implements Unbinder {
  private CommissionActivity target;

  /**
   * Keeps the withdrawal row so that unbind can remove its click listener.
   */
  private View view2131231843;

  /**
   * Keeps the withdrawal-detail row for the same reason.
   */
  private View view2131231845;

  @UiThread
  public CommissionActivity_ViewBinding(CommissionActivity target) {
    // Looks views up from the window's decor view, which only contains the activity's views after
    // its layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionActivity_ViewBinding(final CommissionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception that names the field when the id is absent or the
    // view has another type. A layout change that drops any of these ids therefore fails here, not
    // later.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.mIvShare, "field 'mIvShare'", ImageButton.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.mIvRight, "field 'mIvRight'", ImageButton.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    target.tvInteger = Utils.findRequiredViewAsType(source, R.id.tvInteger, "field 'tvInteger'", TextView.class);
    target.tvDecimal = Utils.findRequiredViewAsType(source, R.id.tvDecimal, "field 'tvDecimal'", TextView.class);
    target.tvInteger2 = Utils.findRequiredViewAsType(source, R.id.tvInteger2, "field 'tvInteger2'", TextView.class);
    target.tvDecimal2 = Utils.findRequiredViewAsType(source, R.id.tvDecimal2, "field 'tvDecimal2'", TextView.class);
    target.tvnosettlement = Utils.findRequiredViewAsType(source, R.id.tvnosettlement, "field 'tvnosettlement'", TextView.class);
    target.tvInteger3 = Utils.findRequiredViewAsType(source, R.id.tvInteger3, "field 'tvInteger3'", TextView.class);
    target.tvDecimal3 = Utils.findRequiredViewAsType(source, R.id.tvDecimal3, "field 'tvDecimal3'", TextView.class);
    target.tvsettlement = Utils.findRequiredViewAsType(source, R.id.tvsettlement, "field 'tvsettlement'", TextView.class);
    target.tvamount = Utils.findRequiredViewAsType(source, R.id.tvamount, "field 'tvamount'", TextView.class);
    target.tvamount2 = Utils.findRequiredViewAsType(source, R.id.tvamount2, "field 'tvamount2'", TextView.class);
    // The lookup and the cast are separate steps because this view serves both a field and a click
    // method, and the description names both in any error.
    view = Utils.findRequiredView(source, R.id.withdrawal, "field 'withdrawal' and method 'onViewClicked'");
    target.withdrawal = Utils.castView(view, R.id.withdrawal, "field 'withdrawal'", RelativeLayout.class);
    view2131231843 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap opens the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawaldetail, "field 'withdrawaldetail' and method 'onViewClicked'");
    target.withdrawaldetail = Utils.castView(view, R.id.withdrawaldetail, "field 'withdrawaldetail'", RelativeLayout.class);
    view2131231845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionActivity target = this.target;
    // A second unbind throws instead of failing on the listener fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached first, so the instance never refers to a half-cleared activity.
    this.target = null;

    // Clears every bound field, so the activity no longer refers to its views after unbinding.
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.mIvShare = null;
    target.mIvRight = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.tvInteger = null;
    target.tvDecimal = null;
    target.tvInteger2 = null;
    target.tvDecimal2 = null;
    target.tvnosettlement = null;
    target.tvInteger3 = null;
    target.tvDecimal3 = null;
    target.tvsettlement = null;
    target.tvamount = null;
    target.tvamount2 = null;
    target.withdrawal = null;
    target.withdrawaldetail = null;
    target.mSwipeRefresh = null;

    // Removes both click listeners, which refer back to the target, and then drops the kept views.
    view2131231843.setOnClickListener(null);
    view2131231843 = null;
    view2131231845.setOnClickListener(null);
    view2131231845 = null;
  }
}
