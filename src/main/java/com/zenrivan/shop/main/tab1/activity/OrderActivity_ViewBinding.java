/*
 * Binds the order screen's views into an OrderActivity and later detaches them. The constructor
 * finds each required view in the source hierarchy, casts it to the field's declared type and
 * stores it on the target. Seven of those views also get a debouncing click listener that forwards
 * the tap to target.onViewClicked, so that one handler must tell the taps apart by the view it
 * receives. The clickable views are also kept in this object's own fields so unbind can remove
 * their listeners. unbind may run only once; it nulls the target's view fields and drops the
 * listener references.
 */
package com.zenrivan.shop.main.tab1.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private OrderActivity target;

  /**
   * These seven fields exist only so unbind can clear listeners: view2131230874 holds layAddress,
   * and the following fields hold coinhelpe, chkUseMoney, layAlipay, layWxpay, submit and
   * layMoney, in that order.
   */
  private View view2131230874;

  private View view2131230867;

  private View view2131230856;

  private View view2131231048;

  private View view2131231047;

  private View view2131230882;

  private View view2131231050;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Uses the window's decor view as the search root, so every id below may sit anywhere in the
    // activity's window, but the content must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the untyped lookup lets one instance be cast into the target
    // field and also kept for unbind.
    View view;
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.mIvShare, "field 'mIvShare'", ImageButton.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.mIvRight, "field 'mIvRight'", ImageButton.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    // tvName, tvPhone and tvAddress read the ids linkman, linkphone and address, so a rename on
    // either side must be matched here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.linkman, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.linkphone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layAddress, "field 'layAddress' and method 'onViewClicked'");
    target.layAddress = Utils.castView(view, R.id.layAddress, "field 'layAddress'", RelativeLayout.class);
    view2131230874 = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.goodsnum, "field 'tvGoodsNum'", TextView.class);
    target.tvGoodsAmount = Utils.findRequiredViewAsType(source, R.id.goodsamount, "field 'tvGoodsAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coinhelpe, "field 'coinhelpe' and method 'onViewClicked'");
    target.coinhelpe = Utils.castView(view, R.id.coinhelpe, "field 'coinhelpe'", TextView.class);
    view2131230867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCoinCount = Utils.findRequiredViewAsType(source, R.id.coincount, "field 'etCoinCount'", EditText.class);
    target.tvShippingAmount = Utils.findRequiredViewAsType(source, R.id.shippingamount, "field 'tvShippingAmount'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.orderamount, "field 'tvOrderAmount'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvCoinCount = Utils.findRequiredViewAsType(source, R.id.tvCoinCount, "field 'tvCoinCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chkUseMoney, "field 'chkUseMoney' and method 'onViewClicked'");
    target.chkUseMoney = Utils.castView(view, R.id.chkUseMoney, "field 'chkUseMoney'", CheckBox.class);
    view2131230856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // chkUseAlipay gets no listener here; taps on it reach onViewClicked only if they land on
    // layAlipay.
    target.chkUseAlipay = Utils.findRequiredViewAsType(source, R.id.chkUseAlipay, "field 'chkUseAlipay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layAlipay, "field 'layAlipay' and method 'onViewClicked'");
    target.layAlipay = Utils.castView(view, R.id.layAlipay, "field 'layAlipay'", RelativeLayout.class);
    view2131231048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // chkUseWxpay likewise has no listener; only layWxpay forwards clicks.
    target.chkUseWxpay = Utils.findRequiredViewAsType(source, R.id.chkUseWxpay, "field 'chkUseWxpay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layWxpay, "field 'layWxpay' and method 'onViewClicked'");
    target.layWxpay = Utils.castView(view, R.id.layWxpay, "field 'layWxpay'", RelativeLayout.class);
    view2131231047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view2131230882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.layBottom, "field 'layBottom'", RelativeLayout.class);
    target.layPrompt = Utils.findRequiredViewAsType(source, R.id.layPrompt, "field 'layPrompt'", LinearLayout.class);
    // chkUseCoin is bound as a field only, with no click forwarding.
    target.chkUseCoin = Utils.findRequiredViewAsType(source, R.id.chkUseCoin, "field 'chkUseCoin'", CheckBox.class);
    // layMoney has no target field, so the only reference to it is view2131231050, which unbind
    // needs to detach its listener.
    view = Utils.findRequiredView(source, R.id.layMoney, "method 'onViewClicked'");
    view2131231050 = view;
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
    // target is read and cleared before any other work, so a second call finds null and throws
    // instead of touching the activity again.
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that reads any of these fields gets null.
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.mIvShare = null;
    target.mIvRight = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.hint = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.layAddress = null;
    target.tvGoodsNum = null;
    target.tvGoodsAmount = null;
    target.coinhelpe = null;
    target.etCoinCount = null;
    target.tvShippingAmount = null;
    target.tvOrderAmount = null;
    target.tvMoney = null;
    target.tvCoinCount = null;
    target.chkUseMoney = null;
    target.chkUseAlipay = null;
    target.layAlipay = null;
    target.chkUseWxpay = null;
    target.layWxpay = null;
    target.submit = null;
    target.layBottom = null;
    target.layPrompt = null;
    target.chkUseCoin = null;

    // Each of the seven views was set in the constructor, so none is null here; removing the
    // listener stops later taps from reaching the activity.
    view2131230874.setOnClickListener(null);
    view2131230874 = null;
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
    view2131230856.setOnClickListener(null);
    view2131230856 = null;
    view2131231048.setOnClickListener(null);
    view2131231048 = null;
    view2131231047.setOnClickListener(null);
    view2131231047 = null;
    view2131230882.setOnClickListener(null);
    view2131230882 = null;
    view2131231050.setOnClickListener(null);
    view2131231050 = null;
  }
}
