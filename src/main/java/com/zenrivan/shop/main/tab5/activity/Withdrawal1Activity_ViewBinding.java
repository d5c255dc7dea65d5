/*
 * Connects Withdrawal1Activity to its layout. The constructor looks up every bound view by id,
 * casts it and stores it in the activity's fields, and gives the five clickable views listeners
 * that call onViewClicked. Those five views are also kept in fields of their own so that unbind
 * can remove their listeners. ButterKnife.bind(this) in the activity's onCreate creates this
 * binding; unbind clears every field and may be called only once.
 */
package com.zenrivan.shop.main.tab5.activity;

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

public class Withdrawal1Activity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null and then treats null as the sign that the bindings
   * are already gone.
   */
  private Withdrawal1Activity target;

  /**
   * This field and the four below hold mTvConfirm, btnWithdrawal, useMoney, useAlipay and
   * useCardpay, in that order, so unbind can detach their listeners.
   */
  private View view2131231253;

  private View view2131230841;

  private View view2131231822;

  private View view2131231819;

  private View view2131231820;

  @UiThread
  public Withdrawal1Activity_ViewBinding(Withdrawal1Activity target) {
    // Without an explicit root, views are searched for in the activity's decor view, which covers
    // the whole window, including the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Withdrawal1Activity_ViewBinding(final Withdrawal1Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message. Every bound view here is required.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.mIvShare, "field 'mIvShare'", ImageButton.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.mIvRight, "field 'mIvRight'", ImageButton.class);
    // Clickable views are looked up and cast in two steps, so the same View can also be stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.mTvConfirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    view2131231253 = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable step posted by the
    // previous click has run, so a quick double tap does not run onViewClicked twice.
    // onViewClicked then branches on the view's id.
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
    view2131230841 = view;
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
    view2131231822 = view;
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
    view2131231819 = view;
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
    view2131231820 = view;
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
    Withdrawal1Activity target = this.target;
    // A second unbind throws here rather than touching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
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

    // Listeners are removed before the views are dropped, so the views no longer hold this
    // binding's listeners and, through them, the activity.
    view2131231253.setOnClickListener(null);
    view2131231253 = null;
    view2131230841.setOnClickListener(null);
    view2131230841 = null;
    view2131231822.setOnClickListener(null);
    view2131231822 = null;
    view2131231819.setOnClickListener(null);
    view2131231819 = null;
    view2131231820.setOnClickListener(null);
    view2131231820 = null;
  }
}
