/*
 * Binds RechargeActivity's view fields to views found by id under a root view, and sends clicks on
 * four of them to the activity's single onViewClicked handler. The constructor fills every field
 * and attaches the listeners. unbind later nulls the fields and detaches those listeners. The four
 * clickable views are also kept in this object's own fields, because unbind clears the activity's
 * fields before it needs those views again.
 */
package com.zenrivan.shop.main.tab5.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, so a null value marks the binding as already
   * released.
   */
  private RechargeActivity target;

  /**
   * Kept apart from target.mTvConfirm so that unbind can still reach this view after it has
   * cleared the activity's fields.
   */
  private View tvConfirmView;

  private View payBtnView;

  private View layAlipayView;

  private View layWxpayView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // stated class. The quoted text names the field in that error.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.mIvShare, "field 'mIvShare'", ImageButton.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.mIvRight, "field 'mIvRight'", ImageButton.class);
    // Looked up once as a plain View, so the same instance can be cast into the field, kept for
    // unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.mTvConfirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener drops clicks that come in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same handler with the clicked view, so the activity
        // tells them apart by its id.
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", Button.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInteger = Utils.findRequiredViewAsType(source, R.id.tvInteger, "field 'tvInteger'", TextView.class);
    target.tvDecimal = Utils.findRequiredViewAsType(source, R.id.tvDecimal, "field 'tvDecimal'", TextView.class);
    target.chkUseAlipay = Utils.findRequiredViewAsType(source, R.id.chkUseAlipay, "field 'chkUseAlipay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layAlipay, "field 'layAlipay' and method 'onViewClicked'");
    target.layAlipay = Utils.castView(view, R.id.layAlipay, "field 'layAlipay'", RelativeLayout.class);
    layAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chkUseWxpay = Utils.findRequiredViewAsType(source, R.id.chkUseWxpay, "field 'chkUseWxpay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layWxpay, "field 'layWxpay' and method 'onViewClicked'");
    target.layWxpay = Utils.castView(view, R.id.layWxpay, "field 'layWxpay'", RelativeLayout.class);
    layWxpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A second call to unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitle = null;
    target.mTvTitle = null;
    target.mIvShare = null;
    target.mIvRight = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.payBtn = null;
    target.tvInteger = null;
    target.tvDecimal = null;
    target.chkUseAlipay = null;
    target.layAlipay = null;
    target.chkUseWxpay = null;
    target.layWxpay = null;
    target.mRecyclerView = null;
    target.tvAmount = null;

    // Removing the listeners stops the views from calling into the released activity. These
    // holders are non-null here because the constructor always set them.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    layAlipayView.setOnClickListener(null);
    layAlipayView = null;
    layWxpayView.setOnClickListener(null);
    layWxpayView = null;
  }
}
