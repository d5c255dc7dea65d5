/*
 * Binds SelectSpecialForwardingActivity's title bar, its list with the refresh layout, a radio
 * group with four radio buttons, four image views, several text fields and a bottom bar. It then
 * attaches click forwarding to five text views: last, next, save, forwarding and addPrice. All
 * five go to one onViewClicked, which has to tell them apart by id. The binding keeps those five
 * views so unbind can strip their listeners after it has cleared every activity field. unbind also
 * refuses to run twice.
 */
package com.zenrivan.shop.main.tab1.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class SelectSpecialForwardingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind, which is how a repeated unbind is detected.
   */
  private SelectSpecialForwardingActivity target;

  /**
   * One stored reference per clickable view; only unbind reads them.
   */
  private View view_last;

  private View view_next;

  private View view_save;

  private View view_forwarding;

  private View view_addPrice;

  @UiThread
  public SelectSpecialForwardingActivity_ViewBinding(SelectSpecialForwardingActivity target) {
    // The decor view makes the lookup cover the whole window, toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSpecialForwardingActivity_ViewBinding(final SelectSpecialForwardingActivity target, View source) {
    this.target = target;

    View view;
    // Title bar views come first. Each required lookup fails with IllegalStateException naming the
    // field when the id is missing or of another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.mIvRight, "field 'mIvRight'", ImageButton.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.mIvShare, "field 'mIvShare'", ImageButton.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    // The group is bound as a RadioGroup while radio1 to radio4 are bound separately, so the
    // activity can reach both the group and each button.
    target.buttonRg = Utils.findRequiredViewAsType(source, R.id.button_rg, "field 'buttonRg'", RadioGroup.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    // img1 to img4 and the text fields that follow get no listeners. Only the views bound below
    // through findRequiredView and castView do.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle1 = Utils.findRequiredViewAsType(source, R.id.subTitle1, "field 'subTitle1'", TextView.class);
    target.subTitle2 = Utils.findRequiredViewAsType(source, R.id.subTitle2, "field 'subTitle2'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
    target.radio4 = Utils.findRequiredViewAsType(source, R.id.radio4, "field 'radio4'", RadioButton.class);
    // Clickable views are found as plain views first, so the same reference becomes the field, the
    // stored view and the click source.
    view = Utils.findRequiredView(source, R.id.last, "field 'last' and method 'onViewClicked'");
    target.last = Utils.castView(view, R.id.last, "field 'last'", TextView.class);
    view_last = view;
    // Debounced: a click that comes too soon after another is dropped before onViewClicked sees
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    view_next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forwarding, "field 'forwarding' and method 'onViewClicked'");
    target.forwarding = Utils.castView(view, R.id.forwarding, "field 'forwarding'", TextView.class);
    view_forwarding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // addPrice is the last clickable view; tvGoodsCount after it is a plain field.
    view = Utils.findRequiredView(source, R.id.addPrice, "field 'addPrice' and method 'onViewClicked'");
    target.addPrice = Utils.castView(view, R.id.addPrice, "field 'addPrice'", TextView.class);
    view_addPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tvGoodsCount, "field 'tvGoodsCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSpecialForwardingActivity target = this.target;
    // Throws instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references once unbound.
    target.mTvTitle = null;
    target.mIvTitle = null;
    target.mIvRight = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mTvConfirm = null;
    target.mIvShare = null;
    target.mSwipeRefresh = null;
    target.buttonRg = null;
    target.mLayTitle = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.number = null;
    target.title = null;
    target.subTitle1 = null;
    target.subTitle2 = null;
    target.bottom = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radio4 = null;
    target.last = null;
    target.next = null;
    target.save = null;
    target.forwarding = null;
    target.addPrice = null;
    target.tvGoodsCount = null;

    // Listeners are removed last, using the stored views, since the activity's fields are already
    // null by this point.
    view_last.setOnClickListener(null);
    view_last = null;
    view_next.setOnClickListener(null);
    view_next = null;
    view_save.setOnClickListener(null);
    view_save = null;
    view_forwarding.setOnClickListener(null);
    view_forwarding = null;
    view_addPrice.setOnClickListener(null);
    view_addPrice = null;
  }
}
