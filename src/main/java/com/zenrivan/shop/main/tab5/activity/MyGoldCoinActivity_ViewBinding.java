/*
 * Binds the MyGoldCoinActivity view fields by id from a root view and clears them on unbind. The
 * one-argument constructor searches the activity's decor view, and the other searches any root it
 * is given. After unbind the binding no longer holds the target, so it can't be reused and a
 * second unbind throws.
 */
package com.zenrivan.shop.main.tab5.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class MyGoldCoinActivity_ViewBinding implements Unbinder {
  private MyGoldCoinActivity target;

  @UiThread
  public MyGoldCoinActivity_ViewBinding(MyGoldCoinActivity target) {
    // The decor view is the window's root, so any view in the activity's layout is within reach.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGoldCoinActivity_ViewBinding(MyGoldCoinActivity target, View source) {
    this.target = target;

    // Every lookup throws if the id is missing from the root or the view is of another class; the
    // quoted string names the field in that message.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.mIvShare, "field 'mIvShare'", ImageButton.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.mIvRight, "field 'mIvRight'", ImageButton.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.tvGoldCoinCount = Utils.findRequiredViewAsType(source, R.id.tvGoldCoinCount, "field 'tvGoldCoinCount'", TextView.class);
    target.top_goldcoin = Utils.findRequiredViewAsType(source, R.id.top_goldcoin, "field 'top_goldcoin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGoldCoinActivity target = this.target;
    // The target is checked and cleared before the fields, which marks the binding as used before
    // anything else changes.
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
    target.tvGoldCoinCount = null;
    target.top_goldcoin = null;
  }
}
