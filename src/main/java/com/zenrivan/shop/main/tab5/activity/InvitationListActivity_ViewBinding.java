/*
 * Connects an InvitationListActivity to the views in its layout. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the activity. It also gives
 * the three radio buttons and their three background layouts click listeners that forward to the
 * activity's onViewClicked. Those six views are also kept in this object's own fields so unbind
 * can detach their listeners. unbind nulls every bound field and works once per instance; a second
 * call throws.
 */
package com.zenrivan.shop.main.tab5.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class InvitationListActivity_ViewBinding implements Unbinder {
  private InvitationListActivity target;

  /**
   * Each bound* field keeps the view that received a listener, separately from the activity's
   * typed field, so the listener can still be removed after that field is nulled.
   */
  private View boundRadio0;

  private View boundRadioBg0;

  private View boundRadio1;

  private View boundRadioBg1;

  private View boundRadio2;

  private View boundRadioBg2;

  @UiThread
  public InvitationListActivity_ViewBinding(InvitationListActivity target) {
    // With no explicit root, the window's decor view is searched, so the layout must already be
    // set and must contain every id looked up below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationListActivity_ViewBinding(final InvitationListActivity target, View source) {
    this.target = target;

    View view;
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    // A single lookup serves both the typed field and the listener; the description names both so
    // a missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.radio0, "field 'radio0' and method 'onViewClicked'");
    target.radio0 = Utils.castView(view, R.id.radio0, "field 'radio0'", RadioButton.class);
    boundRadio0 = view;
    // The debouncing base ignores further clicks on any debounced view until a reset posted to the
    // main thread runs, so a fast double tap reaches onViewClicked once. The tapped view is passed
    // along so onViewClicked can tell the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioBg0, "field 'radioBg0' and method 'onViewClicked'");
    target.radioBg0 = Utils.castView(view, R.id.radioBg0, "field 'radioBg0'", RelativeLayout.class);
    boundRadioBg0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio1, "field 'radio1' and method 'onViewClicked'");
    target.radio1 = Utils.castView(view, R.id.radio1, "field 'radio1'", RadioButton.class);
    boundRadio1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioBg1, "field 'radioBg1' and method 'onViewClicked'");
    target.radioBg1 = Utils.castView(view, R.id.radioBg1, "field 'radioBg1'", RelativeLayout.class);
    boundRadioBg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio2, "field 'radio2' and method 'onViewClicked'");
    target.radio2 = Utils.castView(view, R.id.radio2, "field 'radio2'", RadioButton.class);
    boundRadio2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioBg2, "field 'radioBg2' and method 'onViewClicked'");
    target.radioBg2 = Utils.castView(view, R.id.radioBg2, "field 'radioBg2'", RelativeLayout.class);
    boundRadioBg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views get no listener; a missing id or a view of another type makes
    // construction throw.
    target.buttonRg = Utils.findRequiredViewAsType(source, R.id.button_rg, "field 'buttonRg'", RadioGroup.class);
    target.nomalItemBg = Utils.findRequiredViewAsType(source, R.id.nomalItemBg, "field 'nomalItemBg'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    target.wvTeam = Utils.findRequiredViewAsType(source, R.id.wvTeam, "field 'wvTeam'", WebView.class);
    target.wvAgent = Utils.findRequiredViewAsType(source, R.id.wvAgent, "field 'wvAgent'", WebView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    InvitationListActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Code in the activity must not use these fields after unbind.
    target.mIvTitle = null;
    target.radio0 = null;
    target.radioBg0 = null;
    target.radio1 = null;
    target.radioBg1 = null;
    target.radio2 = null;
    target.radioBg2 = null;
    target.buttonRg = null;
    target.nomalItemBg = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.wvTeam = null;
    target.wvAgent = null;
    target.viewPager = null;

    // The anonymous listeners capture target, so they are detached through the saved views to stop
    // the views from holding the activity.
    boundRadio0.setOnClickListener(null);
    boundRadio0 = null;
    boundRadioBg0.setOnClickListener(null);
    boundRadioBg0 = null;
    boundRadio1.setOnClickListener(null);
    boundRadio1 = null;
    boundRadioBg1.setOnClickListener(null);
    boundRadioBg1 = null;
    boundRadio2.setOnClickListener(null);
    boundRadio2 = null;
    boundRadioBg2.setOnClickListener(null);
    boundRadioBg2 = null;
  }
}
