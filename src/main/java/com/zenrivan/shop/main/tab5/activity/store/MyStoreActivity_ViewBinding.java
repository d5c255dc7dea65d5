/*
 * Connects MyStoreActivity's view fields to views in its layout and routes clicks on five of them
 * to onViewClicked. The constructor looks up every view under the given root, fails if a required
 * ID is absent or has the wrong type, and keeps the clickable views so unbind can detach them.
 * unbind may run only once: it nulls the activity's view fields and removes the click listeners,
 * and any later call throws.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class MyStoreActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; unbind sets it to null, which marks the
   * bindings as cleared.
   */
  private MyStoreActivity target;

  /**
   * The five views that get click listeners, kept here so unbind can still remove the listeners
   * after it has nulled the activity's own fields.
   */
  private View shareBtBound;
  private View commissionBound;
  private View storeOrderBound;
  private View storeOrderAfterSaleBound;
  private View storeSetBound;

  @UiThread
  public MyStoreActivity_ViewBinding(MyStoreActivity target) {
    // Uses the window's decor view as the root, so IDs are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStoreActivity_ViewBinding(final MyStoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the ID is not in the layout, and
    // castView fails if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.share_bt, "field 'shareBt' and method 'onViewClicked'");
    target.shareBt = Utils.castView(view, R.id.share_bt, "field 'shareBt'", Button.class);
    shareBtBound = view;
    // The debouncing listener ignores repeat clicks until the current one has been handled, so a
    // double tap does not open two screens or two share dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are looked up and cast in one call.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.mIvShare, "field 'mIvShare'", ImageButton.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.mIvRight, "field 'mIvRight'", ImageButton.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.textAllMoney = Utils.findRequiredViewAsType(source, R.id.text_allMoney, "field 'textAllMoney'", TextView.class);
    target.textTodayOrder = Utils.findRequiredViewAsType(source, R.id.text_todayOrder, "field 'textTodayOrder'", TextView.class);
    target.textTodayMoney = Utils.findRequiredViewAsType(source, R.id.text_todayMoney, "field 'textTodayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myCommission, "field 'myCommission' and method 'onViewClicked'");
    target.myCommission = Utils.castView(view, R.id.myCommission, "field 'myCommission'", TextView.class);
    commissionBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.storeOrder, "field 'storeOrder' and method 'onViewClicked'");
    target.storeOrder = Utils.castView(view, R.id.storeOrder, "field 'storeOrder'", TextView.class);
    storeOrderBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.storeOrder_afterSale, "field 'storeOrderAfterSale' and method 'onViewClicked'");
    target.storeOrderAfterSale = Utils.castView(view, R.id.storeOrder_afterSale, "field 'storeOrderAfterSale'", TextView.class);
    storeOrderAfterSaleBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.storeSet, "field 'storeSet' and method 'onViewClicked'");
    target.storeSet = Utils.castView(view, R.id.storeSet, "field 'storeSet'", RelativeLayout.class);
    storeSetBound = view;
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
    MyStoreActivity target = this.target;
    // A second unbind reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding its views after unbind.
    target.shareBt = null;
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.mIvShare = null;
    target.mIvRight = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.textAllMoney = null;
    target.textTodayOrder = null;
    target.textTodayMoney = null;
    target.myCommission = null;
    target.storeOrder = null;
    target.storeOrderAfterSale = null;
    target.storeSet = null;
    target.mSwipeRefresh = null;

    // The listeners reference the activity, so each one is removed before the stored view is
    // dropped.
    shareBtBound.setOnClickListener(null);
    shareBtBound = null;
    commissionBound.setOnClickListener(null);
    commissionBound = null;
    storeOrderBound.setOnClickListener(null);
    storeOrderBound = null;
    storeOrderAfterSaleBound.setOnClickListener(null);
    storeOrderAfterSaleBound = null;
    storeSetBound.setOnClickListener(null);
    storeSetBound = null;
  }
}
