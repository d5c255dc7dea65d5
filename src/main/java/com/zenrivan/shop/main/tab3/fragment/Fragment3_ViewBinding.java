/*
 * Connects Fragment3's annotated view fields to views found by id in the inflated layout, and
 * routes mTvBrand clicks to onViewClicked. The constructor does all the lookups, and unbind nulls
 * the fields and removes the click listener. Lookups use the required variants, so a missing id or
 * a wrong view type fails here.
 */
package com.zenrivan.shop.main.tab3.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class Fragment3_ViewBinding implements Unbinder {
  private Fragment3 target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View mTvBrandView;

  @UiThread
  public Fragment3_ViewBinding(final Fragment3 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mTvBrand, "field 'mTvBrand' and method 'onViewClicked'");
    target.mTvBrand = Utils.castView(view, R.id.mTvBrand, "field 'mTvBrand'", TextView.class);
    mTvBrandView = view;
    // The debouncing listener drops repeated clicks that come too fast, so a double tap does not
    // toggle the drawer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", TextView.class);
    target.searchBg = Utils.findRequiredViewAsType(source, R.id.searchBg, "field 'searchBg'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", RelativeLayout.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.menuFrg = Utils.findRequiredViewAsType(source, R.id.menu_frg3, "field 'menuFrg'", FrameLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout3, "field 'drawerLayout'", DrawerLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", RelativeLayout.class);
    target.recyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recyclerViewCategory, "field 'recyclerViewCategory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment3 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so any later unbind call hits the check above.
    this.target = null;

    target.mTvBrand = null;
    target.editSearch = null;
    target.searchBg = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.viewPager = null;
    target.menuFrg = null;
    target.drawerLayout = null;
    target.mRootView = null;
    target.recyclerViewCategory = null;

    // Removing the listener stops the view from holding a reference back to the fragment.
    mTvBrandView.setOnClickListener(null);
    mTvBrandView = null;
  }
}
