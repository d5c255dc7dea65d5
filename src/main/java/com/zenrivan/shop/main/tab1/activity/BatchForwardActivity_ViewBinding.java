/*
 * Connects BatchForwardActivity to its layout: the constructor looks up each view by id, casts it
 * to the field's type and stores it on the activity, and routes clicks on the two price buttons to
 * the activity's onViewClicked. The two clickable views are also kept in this object so that
 * unbind can detach their listeners and null every field it filled; unbind succeeds only once.
 */
package com.zenrivan.shop.main.tab1.activity;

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
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;
import com.zenrivan.shop.main.view.MultiLineRadioGroup;

public class BatchForwardActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null in unbind, which is how a second unbind call
   * is detected.
   */
  private BatchForwardActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View btnPriceSetView;

  private View btnAddPriceView;

  @UiThread
  public BatchForwardActivity_ViewBinding(BatchForwardActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatchForwardActivity_ViewBinding(final BatchForwardActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent
    // from source or the view has another type, so a layout lacking any of these ids makes
    // construction fail.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.mIvShare, "field 'mIvShare'", ImageButton.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.mIvRight, "field 'mIvRight'", ImageButton.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.layBottom, "field 'layBottom'", LinearLayout.class);
    target.tvChooseText = Utils.findRequiredViewAsType(source, R.id.tvChooseText, "field 'tvChooseText'", TextView.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb4, "field 'rb4'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rgType, "field 'rgType'", MultiLineRadioGroup.class);
    // The error text names both the field and the method because this one view feeds both the
    // button field and the click handler.
    view = Utils.findRequiredView(source, R.id.btnPriceSet, "field 'btnPriceSet' and method 'onViewClicked'");
    target.btnPriceSet = Utils.castView(view, R.id.btnPriceSet, "field 'btnPriceSet'", Button.class);
    btnPriceSetView = view;
    // Both buttons call the same onViewClicked, so the activity must tell them apart by the
    // clicked view's id; the debouncing listener ignores clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddPrice, "field 'btnAddPrice' and method 'onViewClicked'");
    target.btnAddPrice = Utils.castView(view, R.id.btnAddPrice, "field 'btnAddPrice'", Button.class);
    btnAddPriceView = view;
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
    BatchForwardActivity target = this.target;
    // Clearing target before the field resets makes any later call fail here instead of nulling
    // the fields a second time.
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
    target.layBottom = null;
    target.tvChooseText = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.rgType = null;
    target.btnPriceSet = null;
    target.btnAddPrice = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // a reference to it.
    btnPriceSetView.setOnClickListener(null);
    btnPriceSetView = null;
    btnAddPriceView.setOnClickListener(null);
    btnAddPriceView = null;
  }
}
