/*
 * Binds PayPasswordActivity's view fields by id under a root view and connects two click handlers.
 * The tvSms and btnSubmit views both forward their clicks to target.onViewClicked, passing the
 * view that was clicked. Those two views are also kept in fields of this binding. That lets unbind
 * remove their listeners after it sets the activity's fields to null. The constructor with one
 * argument uses the window's decor view as the root. unbind works only once and throws
 * IllegalStateException after that.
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

public class PayPasswordActivity_ViewBinding implements Unbinder {
  private PayPasswordActivity target;

  /**
   * These hold the clickable views separately, because the target's own fields are set to null
   * before unbind detaches the listeners.
   */
  private View tvSmsView;
  private View btnSubmitView;

  @UiThread
  public PayPasswordActivity_ViewBinding(PayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPasswordActivity_ViewBinding(final PayPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.mIvShare, "field 'mIvShare'", ImageButton.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.mIvRight, "field 'mIvRight'", ImageButton.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", TextView.class);
    // The lookup and the cast are separate steps, so the same view object is assigned to the field
    // and also receives the click listener.
    view = Utils.findRequiredView(source, R.id.tvSms, "field 'tvSms' and method 'onViewClicked'");
    target.tvSms = Utils.castView(view, R.id.tvSms, "field 'tvSms'", Button.class);
    tvSmsView = view;
    // A debouncing listener drops repeat clicks that come in before the main thread runs again, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.laySms = Utils.findRequiredViewAsType(source, R.id.laySms, "field 'laySms'", LinearLayout.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tvPassword, "field 'tvPassword'", EditText.class);
    target.tvPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.tvPasswordConfirm, "field 'tvPasswordConfirm'", EditText.class);
    // The submit button reuses the same view variable and the same handler as tvSms; onViewClicked
    // gets the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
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
    PayPasswordActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails here before
    // any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitle = null;
    target.mTvTitle = null;
    target.mIvShare = null;
    target.mIvRight = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.editPhone = null;
    target.tvSms = null;
    target.laySms = null;
    target.editCode = null;
    target.tvPassword = null;
    target.tvPasswordConfirm = null;
    target.btnSubmit = null;

    // Removing the anonymous listeners, which capture the activity, stops these views from keeping
    // a reference to it after unbind.
    tvSmsView.setOnClickListener(null);
    tvSmsView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
