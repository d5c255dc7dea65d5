/*
 * Links Fragment4's seven view fields to the views with matching ids under a given root view and
 * clears them on unbind. The only constructor takes that root explicitly, and
 * Fragment4.onCreateView supplies it through ButterKnife.bind. Any missing id or wrong view type
 * makes Utils.findRequiredViewAsType throw, with the quoted field name in its message.
 */
package com.zenrivan.shop.main.tab4.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class Fragment4_ViewBinding implements Unbinder {
  private Fragment4 target;

  @UiThread
  public Fragment4_ViewBinding(Fragment4 target, View source) {
    this.target = target;

    // radio0 and radio1 must be inside button_rg for the fragment's check listener to see their
    // changes.
    target.radio0 = Utils.findRequiredViewAsType(source, R.id.radio0, "field 'radio0'", RadioButton.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.buttonRg = Utils.findRequiredViewAsType(source, R.id.button_rg, "field 'buttonRg'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.layTop, "field 'layTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment4 target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be released while the fragment instance
    // lives on.
    target.radio0 = null;
    target.radio1 = null;
    target.buttonRg = null;
    target.viewPager = null;
    target.mTvTitle = null;
    target.mTvConfirm = null;
    target.layTop = null;
  }
}
