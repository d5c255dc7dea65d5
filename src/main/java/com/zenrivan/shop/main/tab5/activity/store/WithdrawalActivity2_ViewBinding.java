/*
 * Butter Knife binding for WithdrawalActivity2. The constructor looks up each annotated view by id
 * and casts it into the activity's field. It gives the five clickable views a debouncing listener
 * that forwards to onViewClicked, which tells them apart by id. It keeps those five views so
 * unbind can detach their listeners before it nulls every field it filled. Every lookup is
 * required, so binding needs the layout in place, and unbind may run only once.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class WithdrawalActivity2_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is held until unbind, and null afterwards marks the
   * binding as cleared.
   */
  private WithdrawalActivity2 target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View mTvConfirmView;
  private View btnWithdrawalView;
  private View useMoneyView;
  private View useAlipayView;
  private View useCardpayView;

  @UiThread
  public WithdrawalActivity2_ViewBinding(WithdrawalActivity2 target) {
    // With no source view given, lookups search the activity window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity2_ViewBinding(final WithdrawalActivity2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.mIvShare, "field 'mIvShare'", ImageButton.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.mIvRight, "field 'mIvRight'", ImageButton.class);
    // Each clickable view is found once, cast into its field and remembered. The description names
    // both the field and the method, for the error if the view is missing.
    View view = Utils.findRequiredView(source, R.id.mTvConfirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    mTvConfirmView = view;
    // DebouncingOnClickListener drops repeat taps that come before the previous click has been
    // handled, so one quick double press reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_withdrawal, "field 'btnWithdrawal' and method 'onViewClicked'");
    target.btnWithdrawal = Utils.castView(view, R.id.btn_withdrawal, "field 'btnWithdrawal'", Button.class);
    btnWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAmount = Utils.findRequiredViewAsType(source, R.id.ivAmount, "field 'ivAmount'", EditText.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tvServiceCharge, "field 'tvServiceCharge'", TextView.class);
    target.ivMoney = Utils.findRequiredViewAsType(source, R.id.ivMoney, "field 'ivMoney'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.useMoney, "field 'useMoney' and method 'onViewClicked'");
    target.useMoney = Utils.castView(view, R.id.useMoney, "field 'useMoney'", LinearLayout.class);
    useMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAliayName = Utils.findRequiredViewAsType(source, R.id.tvAliayName, "field 'tvAliayName'", TextView.class);
    target.tvAliayNumber = Utils.findRequiredViewAsType(source, R.id.tvAliayNumber, "field 'tvAliayNumber'", TextView.class);
    target.aliayAccount = Utils.findRequiredViewAsType(source, R.id.aliayAccount, "field 'aliayAccount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.useAlipay, "field 'useAlipay' and method 'onViewClicked'");
    target.useAlipay = Utils.castView(view, R.id.useAlipay, "field 'useAlipay'", LinearLayout.class);
    useAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tvCardName, "field 'tvCardName'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tvCardNumber, "field 'tvCardNumber'", TextView.class);
    target.cardAccount = Utils.findRequiredViewAsType(source, R.id.cardAccount, "field 'cardAccount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.useCardpay, "field 'useCardpay' and method 'onViewClicked'");
    target.useCardpay = Utils.castView(view, R.id.useCardpay, "field 'useCardpay'", LinearLayout.class);
    useCardpayView = view;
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
    WithdrawalActivity2 target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not touch any bound field, since all of them are null.
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.mIvShare = null;
    target.mIvRight = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.btnWithdrawal = null;
    target.ivAmount = null;
    target.tvServiceCharge = null;
    target.ivMoney = null;
    target.useMoney = null;
    target.tvAliayName = null;
    target.tvAliayNumber = null;
    target.aliayAccount = null;
    target.useAlipay = null;
    target.tvCardName = null;
    target.tvCardNumber = null;
    target.cardAccount = null;
    target.useCardpay = null;

    // Listeners are removed so the views no longer reach the activity through these anonymous
    // classes.
    mTvConfirmView.setOnClickListener(null);
    mTvConfirmView = null;
    btnWithdrawalView.setOnClickListener(null);
    btnWithdrawalView = null;
    useMoneyView.setOnClickListener(null);
    useMoneyView = null;
    useAlipayView.setOnClickListener(null);
    useAlipayView = null;
    useCardpayView.setOnClickListener(null);
    useCardpayView = null;
  }
}
