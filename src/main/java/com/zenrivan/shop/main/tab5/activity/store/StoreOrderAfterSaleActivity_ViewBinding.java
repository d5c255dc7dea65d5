/*
 * Wires a StoreOrderAfterSaleActivity to the views of its layout and releases them again. The
 * constructor finds each required view by id under the source view, casts it to the field's type
 * and stores it in the matching field of the activity. The four radio buttons and four background
 * layouts also get click listeners that forward to the activity's onViewClicked. These eight views
 * are kept in fields of their own so unbind can detach their listeners after nulling every view
 * field on the activity; unbind works once per binding.
 */
package com.zenrivan.shop.main.tab5.activity.store;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

/**
 * Implements Unbinder so whoever holds the returned object can drop every view reference with a
 * single unbind call.
 */
public class StoreOrderAfterSaleActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and swapped to null by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private StoreOrderAfterSaleActivity target;

  /**
   * Kept only so unbind can remove the listener from radio0; the other seven ClickedView fields
   * below do the same for their views.
   */
  private View radio0ClickedView;

  private View radioBg0ClickedView;

  private View radio1ClickedView;

  private View radioBg1ClickedView;

  private View radio2ClickedView;

  private View radioBg2ClickedView;

  private View radio3ClickedView;

  private View radioBg3ClickedView;

  @UiThread
  public StoreOrderAfterSaleActivity_ViewBinding(StoreOrderAfterSaleActivity target) {
    // Searches from the window's decor view, so every id looked up below must already be in the
    // activity's view hierarchy, meaning the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreOrderAfterSaleActivity_ViewBinding(final StoreOrderAfterSaleActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted string names the field in that error, so a layout lacking any of these ids fails here
    // instead of leaving a null field.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.mIvShare, "field 'mIvShare'", ImageButton.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.mIvRight, "field 'mIvRight'", ImageButton.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    // Lookup and cast are split for clickable views so the same View instance is both stored in
    // the activity field and given the listener; the description names the method because a
    // missing view breaks both.
    view = Utils.findRequiredView(source, R.id.radio0, "field 'radio0' and method 'onViewClicked'");
    target.radio0 = Utils.castView(view, R.id.radio0, "field 'radio0'", RadioButton.class);
    // Remembers the exact view that received the listener, so unbind clears it through this
    // binding's own reference.
    radio0ClickedView = view;
    // DebouncingOnClickListener drops clicks that follow each other too quickly, so a double tap
    // reaches onViewClicked once; all eight views pass themselves to the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioBg0, "field 'radioBg0' and method 'onViewClicked'");
    target.radioBg0 = Utils.castView(view, R.id.radioBg0, "field 'radioBg0'", RelativeLayout.class);
    radioBg0ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio1, "field 'radio1' and method 'onViewClicked'");
    target.radio1 = Utils.castView(view, R.id.radio1, "field 'radio1'", RadioButton.class);
    radio1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioBg1, "field 'radioBg1' and method 'onViewClicked'");
    target.radioBg1 = Utils.castView(view, R.id.radioBg1, "field 'radioBg1'", RelativeLayout.class);
    radioBg1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio2, "field 'radio2' and method 'onViewClicked'");
    target.radio2 = Utils.castView(view, R.id.radio2, "field 'radio2'", RadioButton.class);
    radio2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioBg2, "field 'radioBg2' and method 'onViewClicked'");
    target.radioBg2 = Utils.castView(view, R.id.radioBg2, "field 'radioBg2'", RelativeLayout.class);
    radioBg2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio3, "field 'radio3' and method 'onViewClicked'");
    target.radio3 = Utils.castView(view, R.id.radio3, "field 'radio3'", RadioButton.class);
    radio3ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioBg3, "field 'radioBg3' and method 'onViewClicked'");
    target.radioBg3 = Utils.castView(view, R.id.radioBg3, "field 'radioBg3'", RelativeLayout.class);
    radioBg3ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.buttonRg = Utils.findRequiredViewAsType(source, R.id.button_rg, "field 'buttonRg'", RadioGroup.class);
    target.nomalItemBg = Utils.findRequiredViewAsType(source, R.id.nomalItemBg, "field 'nomalItemBg'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", LinearLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field so the nulling below can still
    // reach the activity.
    StoreOrderAfterSaleActivity target = this.target;
    // A second call finds the field already null and throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer references its layout views; any activity code touching
    // these fields afterwards sees null.
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.mIvShare = null;
    target.mIvRight = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.radio0 = null;
    target.radioBg0 = null;
    target.radio1 = null;
    target.radioBg1 = null;
    target.radio2 = null;
    target.radioBg2 = null;
    target.radio3 = null;
    target.radioBg3 = null;
    target.buttonRg = null;
    target.nomalItemBg = null;
    target.viewPager = null;
    target.drawerLayout = null;
    target.mRootView = null;

    // Clearing each listener cuts the link from the view to the anonymous listener, which captured
    // the activity, before the binding's own reference is dropped.
    radio0ClickedView.setOnClickListener(null);
    radio0ClickedView = null;
    radioBg0ClickedView.setOnClickListener(null);
    radioBg0ClickedView = null;
    radio1ClickedView.setOnClickListener(null);
    radio1ClickedView = null;
    radioBg1ClickedView.setOnClickListener(null);
    radioBg1ClickedView = null;
    radio2ClickedView.setOnClickListener(null);
    radio2ClickedView = null;
    radioBg2ClickedView.setOnClickListener(null);
    radioBg2ClickedView = null;
    radio3ClickedView.setOnClickListener(null);
    radio3ClickedView = null;
    radioBg3ClickedView.setOnClickListener(null);
    radioBg3ClickedView = null;
  }
}
