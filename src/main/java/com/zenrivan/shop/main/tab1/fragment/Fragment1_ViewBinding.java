/*
 * Binds Fragment1's view fields to the views in the given layout and routes clicks on six of them
 * to onViewClicked. The constructor runs from ButterKnife.bind in Fragment1.onCreateView: each
 * view is found by id and cast into the target's field, and each clickable one gets a debouncing
 * listener. The clickable views are also kept here so unbind, called from onDestroyView, can
 * detach their listeners after nulling all target fields. unbind works only once, because the
 * target reference doubles as the bound flag.
 */
package com.zenrivan.shop.main.tab1.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class Fragment1_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and treats null as already unbound.
   */
  private Fragment1 target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View brandClickedView;
  private View scanClickedView;
  private View broadcastClickedView;
  private View openClickedView;
  private View closeClickedView;
  private View searchClickedView;

  /**
   * Each lookup fails with an exception whose message names the field when the id is absent from
   * the layout or the view has another type.
   */
  @UiThread
  public Fragment1_ViewBinding(final Fragment1 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mTvBrand, "field 'mTvBrand' and method 'onViewClicked'");
    target.mTvBrand = Utils.castView(view, R.id.mTvBrand, "field 'mTvBrand'", TextView.class);
    brandClickedView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // so fast repeated taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvScan, "field 'mTvScan' and method 'onViewClicked'");
    target.mTvScan = Utils.castView(view, R.id.mTvScan, "field 'mTvScan'", TextView.class);
    scanClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvBroadcast, "field 'mTvBroadcast' and method 'onViewClicked'");
    target.mTvBroadcast = Utils.castView(view, R.id.mTvBroadcast, "field 'mTvBroadcast'", TextView.class);
    broadcastClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.searchBg = Utils.findRequiredViewAsType(source, R.id.searchBg, "field 'searchBg'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_open, "field 'imgOpen' and method 'onViewClicked'");
    target.imgOpen = Utils.castView(view, R.id.img_open, "field 'imgOpen'", ImageView.class);
    openClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    closeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.openItemBg = Utils.findRequiredViewAsType(source, R.id.openItemBg, "field 'openItemBg'", LinearLayout.class);
    target.nomalItemBg = Utils.findRequiredViewAsType(source, R.id.nomalItemBg, "field 'nomalItemBg'", RelativeLayout.class);
    target.menuFrg = Utils.findRequiredViewAsType(source, R.id.menu_frg, "field 'menuFrg'", FrameLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onViewClicked'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", TextView.class);
    searchClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recyclerViewCategory, "field 'recyclerViewCategory'", RecyclerView.class);
    // This field uses the fragment layout's recyclerViewMore; the popup's grid with the same id is
    // looked up separately in initPopowindow.
    target.recyclerViewCategoryMore = Utils.findRequiredViewAsType(source, R.id.recyclerViewMore, "field 'recyclerViewCategoryMore'", RecyclerView.class);
  }

  /**
   * A second call throws IllegalStateException; the fields are nulled first, then the listeners
   * are removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    Fragment1 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvBrand = null;
    target.mTvScan = null;
    target.mTvBroadcast = null;
    target.searchBg = null;
    target.mToolbar = null;
    target.imgOpen = null;
    target.mLayTitle = null;
    target.imgClose = null;
    target.openItemBg = null;
    target.nomalItemBg = null;
    target.menuFrg = null;
    target.drawerLayout = null;
    target.mRootView = null;
    target.viewPager = null;
    target.editSearch = null;
    target.recyclerViewCategory = null;
    target.recyclerViewCategoryMore = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listeners, which capture target.
    brandClickedView.setOnClickListener(null);
    brandClickedView = null;
    scanClickedView.setOnClickListener(null);
    scanClickedView = null;
    broadcastClickedView.setOnClickListener(null);
    broadcastClickedView = null;
    openClickedView.setOnClickListener(null);
    openClickedView = null;
    closeClickedView.setOnClickListener(null);
    closeClickedView = null;
    searchClickedView.setOnClickListener(null);
    searchClickedView = null;
  }
}
