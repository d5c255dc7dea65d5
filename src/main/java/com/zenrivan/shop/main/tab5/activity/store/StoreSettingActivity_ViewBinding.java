/*
 * Connects StoreSettingActivity's annotated fields to the views in its layout and wires the four
 * clickable rows to onViewClicked. The constructor looks up each view by id from a root view and
 * stores it in the activity's field; if a view is missing or of the wrong type, it throws an
 * exception that names the field. unbind reverses this: it clears every field and removes the row
 * listeners, and it can run only once per binding.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class StoreSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private StoreSettingActivity target;
  /**
   * Row views kept so unbind can remove the click listeners set on them.
   */
  private View ownerwxView;
  private View owerwxqrView;
  private View storenameView;
  private View storeheadView;

  @UiThread
  public StoreSettingActivity_ViewBinding(StoreSettingActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreSettingActivity_ViewBinding(final StoreSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvMeassage = Utils.findRequiredViewAsType(source, R.id.tvMeassage, "field 'tvMeassage'", TextView.class);
    target.tvshopownerwx = Utils.findRequiredViewAsType(source, R.id.tvshopownerwx, "field 'tvshopownerwx'", TextView.class);
    // Each clickable row is found once, cast into its field, remembered, and given a debouncing
    // listener that forwards the click to onViewClicked, so quick repeated taps do not start
    // several handlers at once.
    view = Utils.findRequiredView(source, R.id.ownerwx, "field 'ownerwx' and method 'onViewClicked'");
    target.ownerwx = Utils.castView(view, R.id.ownerwx, "field 'ownerwx'", RelativeLayout.class);
    ownerwxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivqrcode = Utils.findRequiredViewAsType(source, R.id.ivqrcode, "field 'ivqrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.owerwxqr, "field 'owerwxqr' and method 'onViewClicked'");
    target.owerwxqr = Utils.castView(view, R.id.owerwxqr, "field 'owerwxqr'", RelativeLayout.class);
    owerwxqrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chkbox = Utils.findRequiredViewAsType(source, R.id.chkbox, "field 'chkbox'", CheckBox.class);
    target.pushMessage = Utils.findRequiredViewAsType(source, R.id.pushMessage, "field 'pushMessage'", RelativeLayout.class);
    target.tvshopname = Utils.findRequiredViewAsType(source, R.id.tvshopname, "field 'tvshopname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.storename, "field 'storename' and method 'onViewClicked'");
    target.storename = Utils.castView(view, R.id.storename, "field 'storename'", RelativeLayout.class);
    storenameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivstorehead = Utils.findRequiredViewAsType(source, R.id.ivstorehead, "field 'ivstorehead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.storehead, "field 'storehead' and method 'onViewClicked'");
    target.storehead = Utils.castView(view, R.id.storehead, "field 'storehead'", RelativeLayout.class);
    storeheadView = view;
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
    StoreSettingActivity target = this.target;
    // Guards against a second unbind, when the listener views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitle = null;
    target.mTvTitle = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.tvMeassage = null;
    target.tvshopownerwx = null;
    target.ownerwx = null;
    target.ivqrcode = null;
    target.owerwxqr = null;
    target.chkbox = null;
    target.pushMessage = null;
    target.tvshopname = null;
    target.storename = null;
    target.ivstorehead = null;
    target.storehead = null;

    // Detaching the listeners stops the rows from holding a reference back to the activity through
    // the listener.
    ownerwxView.setOnClickListener(null);
    ownerwxView = null;
    owerwxqrView.setOnClickListener(null);
    owerwxqrView = null;
    storenameView.setOnClickListener(null);
    storenameView = null;
    storeheadView.setOnClickListener(null);
    storeheadView = null;
  }
}
