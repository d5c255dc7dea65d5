/*
 * Binds OrderDetailActivity's view fields to views found by id under a root view. It sends clicks
 * on btnCopy, layService, changeaddress, btnCopyExpressNo and btnLogistics to the activity's one
 * onViewClicked method. The constructor performs every lookup in one pass and stops at the first
 * missing or wrongly typed view. unbind nulls all of the activity's fields, then removes the five
 * listeners, after which this object cannot be used again.
 */
package com.zenrivan.shop.main.tab5.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

/**
 * Keeps the target and one private View per clickable view. These five are the only views unbind
 * detaches listeners from, so a new click binding needs a new field here and a matching clear in
 * unbind.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * view7f08005f holds btnCopy. The next four fields hold layService, changeaddress,
   * btnCopyExpressNo and btnLogistics, in the order they are bound.
   */
  private View view7f08005f;

  private View view7f0801ba;

  private View view7f0800a5;

  private View view7f080060;

  private View view7f080064;

  /**
   * This constructor searches the decor view, so it only works once the activity's content view is
   * in place. Otherwise the first required lookup throws.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every required lookup throws, naming the field, if source lacks the id, and castView throws on
   * a type mismatch. The layout must therefore hold all these ids with the widget types given.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // view is reused for each clickable view. For each one, the view is found, cast into its
    // field, saved in a private field for unbind and then given a listener.
    View view;
    // The header views from mToolbar through mLayTitle, and orderno after them, are only assigned.
    // No listener is attached to any of them here.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.mIvShare, "field 'mIvShare'", ImageButton.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.mIvRight, "field 'mIvRight'", ImageButton.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    target.orderno = Utils.findRequiredViewAsType(source, R.id.orderno, "field 'orderno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCopy, "field 'btnCopy' and method 'onViewClicked'");
    target.btnCopy = Utils.castView(view, R.id.btnCopy, "field 'btnCopy'", Button.class);
    view7f08005f = view;
    // All five listeners call the same onViewClicked, so that method must branch on the id of the
    // v it receives. The debouncing drops a second tap until the main-thread reset has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ordertime = Utils.findRequiredViewAsType(source, R.id.ordertime, "field 'ordertime'", TextView.class);
    target.paytime = Utils.findRequiredViewAsType(source, R.id.paytime, "field 'paytime'", TextView.class);
    target.paytype = Utils.findRequiredViewAsType(source, R.id.paytype, "field 'paytype'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", TextView.class);
    // layService is a RelativeLayout rather than a button, yet it is bound and made clickable
    // exactly like the buttons around it.
    view = Utils.findRequiredView(source, R.id.layService, "field 'layService' and method 'onViewClicked'");
    target.layService = Utils.castView(view, R.id.layService, "field 'layService'", RelativeLayout.class);
    view7f0801ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The contact, address, amount and express text views are plain field bindings. Only
    // changeaddress, btnCopyExpressNo and btnLogistics among them get click listeners.
    target.linkman = Utils.findRequiredViewAsType(source, R.id.linkman, "field 'linkman'", TextView.class);
    target.linkphone = Utils.findRequiredViewAsType(source, R.id.linkphone, "field 'linkphone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changeaddress, "field 'changeaddress' and method 'onViewClicked'");
    target.changeaddress = Utils.castView(view, R.id.changeaddress, "field 'changeaddress'", Button.class);
    view7f0800a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.goodsamount = Utils.findRequiredViewAsType(source, R.id.goodsamount, "field 'goodsamount'", TextView.class);
    target.discountamount = Utils.findRequiredViewAsType(source, R.id.discountamount, "field 'discountamount'", TextView.class);
    target.shippingamount = Utils.findRequiredViewAsType(source, R.id.shippingamount, "field 'shippingamount'", TextView.class);
    target.orderamount = Utils.findRequiredViewAsType(source, R.id.orderamount, "field 'orderamount'", TextView.class);
    target.express = Utils.findRequiredViewAsType(source, R.id.express, "field 'express'", TextView.class);
    target.expressno = Utils.findRequiredViewAsType(source, R.id.expressno, "field 'expressno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCopyExpressNo, "field 'btnCopyExpressNo' and method 'onViewClicked'");
    target.btnCopyExpressNo = Utils.castView(view, R.id.btnCopyExpressNo, "field 'btnCopyExpressNo'", Button.class);
    view7f080060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogistics, "field 'btnLogistics' and method 'onViewClicked'");
    target.btnLogistics = Utils.castView(view, R.id.btnLogistics, "field 'btnLogistics'", Button.class);
    view7f080064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From mRecyclerView to the end, every view is field-only. button1 and button2 get no listener
    // from this class, so taps on them do nothing unless a listener is set on them some other way.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.leftRevevTime = Utils.findRequiredViewAsType(source, R.id.leftRevevTime, "field 'leftRevevTime'", TextView.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", Button.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", Button.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.layBottom, "field 'layBottom'", RelativeLayout.class);
    target.layWaitPay = Utils.findRequiredViewAsType(source, R.id.layWaitPay, "field 'layWaitPay'", LinearLayout.class);
    target.layPayInfo = Utils.findRequiredViewAsType(source, R.id.layPayInfo, "field 'layPayInfo'", LinearLayout.class);
    target.goodsnum = Utils.findRequiredViewAsType(source, R.id.goodsnum, "field 'goodsnum'", TextView.class);
    target.layLogistics = Utils.findRequiredViewAsType(source, R.id.layLogistics, "field 'layLogistics'", RelativeLayout.class);
    target.tvStatusText = Utils.findRequiredViewAsType(source, R.id.tvStatusText, "field 'tvStatusText'", TextView.class);
    target.tvStatusHint = Utils.findRequiredViewAsType(source, R.id.tvStatusHint, "field 'tvStatusHint'", TextView.class);
    target.tvPayHint = Utils.findRequiredViewAsType(source, R.id.tvPayHint, "field 'tvPayHint'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target first makes a repeated unbind throw IllegalStateException at the null
    // check instead of running twice.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, every view field on the activity is null, so any later use of them
    // from the activity fails.
    target.mToolbar = null;
    target.mTvTitle = null;
    target.mIvTitle = null;
    target.mIvShare = null;
    target.mIvRight = null;
    target.mTvConfirm = null;
    target.mLayTitle = null;
    target.orderno = null;
    target.btnCopy = null;
    target.ordertime = null;
    target.paytime = null;
    target.paytype = null;
    target.textView8 = null;
    target.introduce = null;
    target.layService = null;
    target.linkman = null;
    target.linkphone = null;
    target.address = null;
    target.changeaddress = null;
    target.goodsamount = null;
    target.discountamount = null;
    target.shippingamount = null;
    target.orderamount = null;
    target.express = null;
    target.expressno = null;
    target.btnCopyExpressNo = null;
    target.btnLogistics = null;
    target.mRecyclerView = null;
    target.leftRevevTime = null;
    target.button1 = null;
    target.button2 = null;
    target.layBottom = null;
    target.layWaitPay = null;
    target.layPayInfo = null;
    target.goodsnum = null;
    target.layLogistics = null;
    target.tvStatusText = null;
    target.tvStatusHint = null;
    target.tvPayHint = null;
    target.money = null;
    target.rootview = null;

    // The five saved views lose their listeners and are then dropped. Each listener captured the
    // activity, so this breaks the path from those views back to it.
    view7f08005f.setOnClickListener(null);
    view7f08005f = null;
    view7f0801ba.setOnClickListener(null);
    view7f0801ba = null;
    view7f0800a5.setOnClickListener(null);
    view7f0800a5 = null;
    view7f080060.setOnClickListener(null);
    view7f080060 = null;
    view7f080064.setOnClickListener(null);
    view7f080064 = null;
  }
}
