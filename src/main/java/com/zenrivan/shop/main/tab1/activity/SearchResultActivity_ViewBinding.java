/*
 * Fills SearchResultActivity's list, refresh layout, search bar, sort views and filter views from
 * the window. Taps on six of them go to one onViewClicked: tvSearch, mTvCancel, inventory,
 * discount, img_delete and screening. Each clickable view is kept in its own field so unbind can
 * remove its listener after clearing the activity's fields. unbind throws when called a second
 * time.
 */
package com.zenrivan.shop.main.tab1.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * These six references exist only for unbind, one per clickable view. The activity's own fields
   * are nulled before the listeners are removed.
   */
  private View view_tvSearch;

  private View view_mTvCancel;

  private View view_inventory;

  private View view_discount;

  private View view_img_delete;

  private View view_screening;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Looks everything up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when its id is missing or
    // the view has a different type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    // For clickable views, the steps run in this order: the view is found, cast into the field,
    // stored for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view_tvSearch = view;
    // Debounced listener. Every one in this class calls the same onViewClicked, which must switch
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchBg = Utils.findRequiredViewAsType(source, R.id.searchBg, "field 'searchBg'", RelativeLayout.class);
    // item_hot2 is bound to itemHot2. Several ids here use underscores while the fields use camel
    // case.
    target.itemHot2 = Utils.findRequiredViewAsType(source, R.id.item_hot2, "field 'itemHot2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mTvCancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.mTvCancel, "field 'mTvCancel'", TextView.class);
    view_mTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    // The inventory and discount containers take clicks, while the text views tvInventory and
    // tvDiscount below are bound without listeners.
    view = Utils.findRequiredView(source, R.id.inventory, "field 'inventory' and method 'onViewClicked'");
    target.inventory = Utils.castView(view, R.id.inventory, "field 'inventory'", LinearLayout.class);
    view_inventory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discount, "field 'discount' and method 'onViewClicked'");
    target.discount = Utils.castView(view, R.id.discount, "field 'discount'", LinearLayout.class);
    view_discount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tvInventory, "field 'tvInventory'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvSelectKey = Utils.findRequiredViewAsType(source, R.id.tvSelectKey, "field 'tvSelectKey'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    view_img_delete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.screeningBg = Utils.findRequiredViewAsType(source, R.id.screeningBg, "field 'screeningBg'", RelativeLayout.class);
    // The screening container takes the taps; screeningBg and tvScreening are plain fields.
    view = Utils.findRequiredView(source, R.id.screening, "field 'screening' and method 'onViewClicked'");
    target.screening = Utils.castView(view, R.id.screening, "field 'screening'", LinearLayout.class);
    view_screening = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScreening = Utils.findRequiredViewAsType(source, R.id.tvScreening, "field 'tvScreening'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // The target field doubles as the bound flag: a null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.tvSearch = null;
    target.searchBg = null;
    target.itemHot2 = null;
    target.mTvCancel = null;
    target.top = null;
    target.inventory = null;
    target.discount = null;
    target.tvInventory = null;
    target.tvDiscount = null;
    target.tvSelectKey = null;
    target.imgDelete = null;
    target.screeningBg = null;
    target.screening = null;
    target.tvScreening = null;

    // Each stored view loses its listener here, which releases the activity held by that listener
    // through target.
    view_tvSearch.setOnClickListener(null);
    view_tvSearch = null;
    view_mTvCancel.setOnClickListener(null);
    view_mTvCancel = null;
    view_inventory.setOnClickListener(null);
    view_inventory = null;
    view_discount.setOnClickListener(null);
    view_discount = null;
    view_img_delete.setOnClickListener(null);
    view_img_delete = null;
    view_screening.setOnClickListener(null);
    view_screening = null;
  }
}
