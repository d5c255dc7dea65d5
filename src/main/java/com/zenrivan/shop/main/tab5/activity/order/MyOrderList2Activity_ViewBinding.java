/*
 * Connects MyOrderList2Activity's annotated fields to the views in its layout and sends clicks on
 * edit_search to onViewClicked. unbind undoes this by nulling each field and detaching the click
 * listener.
 */
package com.zenrivan.shop.main.tab5.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class MyOrderList2Activity_ViewBinding implements Unbinder {
  private MyOrderList2Activity target;

  private View view2131230984;

  @UiThread
  public MyOrderList2Activity_ViewBinding(MyOrderList2Activity target) {
    // Uses the window's decor view as the root that is searched for every bound view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderList2Activity_ViewBinding(final MyOrderList2Activity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the view is missing from the layout or has the wrong type,
    // so a layout change that drops one of these ids fails here.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", LinearLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onViewClicked'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", TextView.class);
    // Keeps the edit_search view so unbind can remove its click listener later.
    view2131230984 = view;
    // The debouncing listener ignores a repeated click that arrives in quick succession, so a
    // double tap does not open the search dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchBg = Utils.findRequiredViewAsType(source, R.id.searchBg, "field 'searchBg'", RelativeLayout.class);
    target.layHint = Utils.findRequiredViewAsType(source, R.id.layHint, "field 'layHint'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderList2Activity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.viewPager = null;
    target.drawerLayout = null;
    target.mRootView = null;
    target.editSearch = null;
    target.searchBg = null;
    target.layHint = null;

    view2131230984.setOnClickListener(null);
    view2131230984 = null;
  }
}
