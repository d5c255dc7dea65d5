/*
 * Binds the MyBalanceActivity view fields by id from a root view and wires the toAddMoney button
 * to the activity's onViewClicked; unbind undoes both. The one-argument constructor searches the
 * activity's decor view. The clicked view is kept in its own field so unbind can still remove its
 * listener after the activity's fields are cleared. After unbind the binding is used up and a
 * second call throws.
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

public class MyBalanceActivity_ViewBinding implements Unbinder {
  private MyBalanceActivity target;

  private View view7f080384;

  @UiThread
  public MyBalanceActivity_ViewBinding(MyBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBalanceActivity_ViewBinding(final MyBalanceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another class; the quoted text names
    // the field in that message.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.mIvShare, "field 'mIvShare'", ImageButton.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.mIvRight, "field 'mIvRight'", ImageButton.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.tvInteger = Utils.findRequiredViewAsType(source, R.id.tvInteger, "field 'tvInteger'", TextView.class);
    target.tvDecimal = Utils.findRequiredViewAsType(source, R.id.tvDecimal, "field 'tvDecimal'", TextView.class);
    // The button is looked up untyped first so the same view can be cast into the field and also
    // kept for its listener; the message names both uses.
    view = Utils.findRequiredView(source, R.id.toAddMoney, "field 'toAddMoney' and method 'onViewClicked'");
    target.toAddMoney = Utils.castView(view, R.id.toAddMoney, "field 'toAddMoney'", Button.class);
    view7f080384 = view;
    // The debouncing listener drops a repeat click that arrives right after the first, so a fast
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.topMybalance = Utils.findRequiredViewAsType(source, R.id.top_mybalance, "field 'topMybalance'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBalanceActivity target = this.target;
    // The target is checked and cleared first, which makes a second unbind fail before touching
    // any field.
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
    target.tvInteger = null;
    target.tvDecimal = null;
    target.toAddMoney = null;
    target.topMybalance = null;

    // Removing the listener leaves the button with no reference back to the target activity.
    view7f080384.setOnClickListener(null);
    view7f080384 = null;
  }
}
