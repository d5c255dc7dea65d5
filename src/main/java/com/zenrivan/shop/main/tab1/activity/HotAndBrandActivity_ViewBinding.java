/*
 * Wires eleven view fields of HotAndBrandActivity from a root view in one constructor and undoes
 * them in unbind, which may run only once.
 */
package com.zenrivan.shop.main.tab1.activity;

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
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

/**
 * Binds the views of HotAndBrandActivity by id and clears them on unbind.
 */
public class HotAndBrandActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private HotAndBrandActivity target;

  @UiThread
  public HotAndBrandActivity_ViewBinding(HotAndBrandActivity target) {
    // Takes the window's decor view as the root, so call it only after the content view is in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotAndBrandActivity_ViewBinding(HotAndBrandActivity target, View source) {
    this.target = target;

    // Every lookup throws IllegalStateException naming the field if the id is missing or the
    // view's class differs from the field's type.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.mIvShare, "field 'mIvShare'", ImageButton.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.mIvRight, "field 'mIvRight'", ImageButton.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    // The layout id button_rg differs from the field name buttonRg; the id is what must exist in
    // the layout.
    target.buttonRg = Utils.findRequiredViewAsType(source, R.id.button_rg, "field 'buttonRg'", RadioGroup.class);
    target.radio0 = Utils.findRequiredViewAsType(source, R.id.radio0, "field 'radio0'", RadioButton.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotAndBrandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the activity with no view references, so its RadioGroup and page
    // callbacks must not run after this.
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.mIvShare = null;
    target.mIvRight = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.buttonRg = null;
    target.radio0 = null;
    target.radio1 = null;
    target.viewPager = null;
  }
}
