/*
 * Connects PerformanceCenterActivity's annotated fields to views found by id in a source view, and
 * routes clicks on radio0 and radio1 to the activity's onViewClicked. Every lookup is required, so
 * a missing id or a wrong view type makes the constructor throw an exception that names the field.
 * unbind undoes this once: it nulls every bound field, detaches the two click listeners, and
 * throws if it is called a second time.
 */
package com.zenrivan.shop.main.tab5.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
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

public class PerformanceCenterActivity_ViewBinding implements Unbinder {
  private PerformanceCenterActivity target;

  private View radio0View;
  private View radio1View;

  @UiThread
  public PerformanceCenterActivity_ViewBinding(PerformanceCenterActivity target) {
    // With no explicit source, views are looked up in the activity window's decor view, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerformanceCenterActivity_ViewBinding(final PerformanceCenterActivity target,
      View source) {
    this.target = target;

    View view;
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.mIvShare, "field 'mIvShare'", ImageButton.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.mIvRight, "field 'mIvRight'", ImageButton.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    target.tvMeassage = Utils.findRequiredViewAsType(source, R.id.tvMeassage, "field 'tvMeassage'", TextView.class);
    // The view is fetched as a plain View first so that the same object can be cast into the field
    // and also given the click listener.
    view = Utils.findRequiredView(source, R.id.radio0, "field 'radio0' and method 'onViewClicked'");
    target.radio0 = Utils.castView(view, R.id.radio0, "field 'radio0'", RadioButton.class);
    // Kept so that unbind can remove the listener after the activity's own field has been nulled.
    radio0View = view;
    // The debouncing listener ignores clicks that arrive before the main thread has re-enabled it
    // after the previous click, so a burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio1, "field 'radio1' and method 'onViewClicked'");
    target.radio1 = Utils.castView(view, R.id.radio1, "field 'radio1'", RadioButton.class);
    radio1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.buttonRg = Utils.findRequiredViewAsType(source, R.id.button_rg, "field 'buttonRg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceCenterActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitle = null;
    target.mTvTitle = null;
    target.mIvShare = null;
    target.mIvRight = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.tvMeassage = null;
    target.radio0 = null;
    target.radio1 = null;
    target.viewPager = null;
    target.buttonRg = null;

    // Removing the listeners drops the references that tie the buttons back to the activity
    // through onViewClicked.
    radio0View.setOnClickListener(null);
    radio0View = null;
    radio1View.setOnClickListener(null);
    radio1View = null;
  }
}
