/*
 * Binds a LeftMenuFrgement's annotated fields to views of its inflated menu layout and attaches
 * one click listener, on the close image, that calls the fragment's onViewClicked. unbind clears
 * all nine fields, detaches that listener and marks the binding as used, so a second call throws.
 */
package com.zenrivan.shop.main.tab1.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class LeftMenuFrgement_ViewBinding implements Unbinder {
  private LeftMenuFrgement target;

  /**
   * The only view given a listener, kept so unbind can remove it.
   */
  private View view2131231089;

  @UiThread
  public LeftMenuFrgement_ViewBinding(final LeftMenuFrgement target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close2, "field 'imgClose2' and method 'onViewClicked'");
    target.imgClose2 = Utils.castView(view, R.id.img_close2, "field 'imgClose2'", ImageView.class);
    view2131231089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, which hides the keyboard and then closes the menu.
        target.onViewClicked();
      }
    });
    target.slideRadio0 = Utils.findRequiredViewAsType(source, R.id.slide_radio0, "field 'slideRadio0'", RadioButton.class);
    target.slideRadio1 = Utils.findRequiredViewAsType(source, R.id.slide_radio1, "field 'slideRadio1'", RadioButton.class);
    target.slideEditSearch = Utils.findRequiredViewAsType(source, R.id.slide_edit_search, "field 'slideEditSearch'", EditText.class);
    target.buttonRg = Utils.findRequiredViewAsType(source, R.id.buttonRg, "field 'buttonRg'", RadioGroup.class);
    target.leftViewPager1 = Utils.findRequiredViewAsType(source, R.id.leftViewPager1, "field 'leftViewPager1'", ViewPager.class);
    target.leftViewPager3 = Utils.findRequiredViewAsType(source, R.id.leftViewPager3, "field 'leftViewPager3'", ViewPager.class);
    target.tvNewcount = Utils.findRequiredViewAsType(source, R.id.newcount, "field 'tvNewcount'", TextView.class);
    target.tvNoticecount = Utils.findRequiredViewAsType(source, R.id.noticecount, "field 'tvNoticecount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeftMenuFrgement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields marks this binding as spent for any later call.
    this.target = null;

    target.imgClose2 = null;
    target.slideRadio0 = null;
    target.slideRadio1 = null;
    target.slideEditSearch = null;
    target.buttonRg = null;
    target.leftViewPager1 = null;
    target.leftViewPager3 = null;
    target.tvNewcount = null;
    target.tvNoticecount = null;

    // Removing the listener drops the close image's reference to the fragment.
    view2131231089.setOnClickListener(null);
    view2131231089 = null;
  }
}
