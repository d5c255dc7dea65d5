/*
 * Connects a SettingActivity to its views by id and makes four of them clickable. layPayPassword,
 * layClearForward, layBindPhone and btnLogout each get a debouncing listener that calls the
 * activity's onViewClicked with the tapped view, where a switch on the id picks the action. The
 * title text, toolbar and status text are looked up without listeners. unbind clears every field
 * and listener and may run only once.
 */
package com.zenrivan.shop.main.tab5.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener independently of the
   * activity's fields.
   */
  private View layPayPasswordClickable;

  private View layClearForwardClickable;

  private View layBindPhoneClickable;

  private View btnLogoutClickable;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Looks up views under the window's decor view, so this form needs the content view already
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    // Lookup and cast are separate steps so the same view can be stored in the field and also
    // given a listener. Either step throws with the quoted description if the id is missing or the
    // type differs.
    view = Utils.findRequiredView(source, R.id.layPayPassword, "field 'layPayPassword' and method 'onViewClicked'");
    target.layPayPassword = Utils.castView(view, R.id.layPayPassword, "field 'layPayPassword'", RelativeLayout.class);
    layPayPasswordClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayPasswordStatus = Utils.findRequiredViewAsType(source, R.id.tvPayPasswordStatus, "field 'tvPayPasswordStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layClearForward, "field 'layClearForward' and method 'onViewClicked'");
    target.layClearForward = Utils.castView(view, R.id.layClearForward, "field 'layClearForward'", RelativeLayout.class);
    layClearForwardClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layBindPhone, "field 'layBindPhone' and method 'onViewClicked'");
    target.layBindPhone = Utils.castView(view, R.id.layBindPhone, "field 'layBindPhone'", RelativeLayout.class);
    layBindPhoneClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btnLogout, "field 'btnLogout'", Button.class);
    btnLogoutClickable = view;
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
    SettingActivity target = this.target;
    // The binding forgets its target first, so calling unbind twice throws here rather than
    // clearing views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.layPayPassword = null;
    target.tvPayPasswordStatus = null;
    target.layClearForward = null;
    target.layBindPhone = null;
    target.btnLogout = null;

    // Removing the listeners stops a late tap from calling onViewClicked on an activity whose
    // fields are already null.
    layPayPasswordClickable.setOnClickListener(null);
    layPayPasswordClickable = null;
    layClearForwardClickable.setOnClickListener(null);
    layClearForwardClickable = null;
    layBindPhoneClickable.setOnClickListener(null);
    layBindPhoneClickable = null;
    btnLogoutClickable.setOnClickListener(null);
    btnLogoutClickable = null;
  }
}
