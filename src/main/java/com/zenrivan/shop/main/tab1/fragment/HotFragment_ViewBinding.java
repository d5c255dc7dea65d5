/*
 * Connects a HotFragment to the views of its inflated layout and later undoes that link. The
 * constructor finds each view in source by id, checks its class and writes it into the fragment's
 * field. For five of those views it also installs a click listener that forwards to the fragment's
 * onViewClicked. unbind reverses this: it nulls the fragment fields, detaches the five listeners
 * and forgets the target, and it may run only once per instance.
 */
package com.zenrivan.shop.main.tab1.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class HotFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private HotFragment target;

  /**
   * Each of these five fields keeps a view that received a click listener so unbind can detach it;
   * the other views are only written into the target.
   */
  private View view2131231106;

  private View view2131230847;

  private View view2131231244;

  private View view2131231157;

  private View view2131231094;

  @UiThread
  public HotFragment_ViewBinding(final HotFragment target, View source) {
    this.target = target;

    // The listeners capture target, the final parameter, so each clickable view keeps the fragment
    // reachable until unbind removes its listener.
    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tvInventory, "field 'tvInventory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.inventory, "field 'inventory' and method 'onViewClicked'");
    target.inventory = Utils.castView(view, R.id.inventory, "field 'inventory'", LinearLayout.class);
    view2131231106 = view;
    // DebouncingOnClickListener passes a click to doClick only while its shared enabled flag is
    // set, then clears the flag until the next main-loop pass, so a burst of taps across debounced
    // views yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so inventory, discount, screening and imgDelete all reach
        // the same one-argument onViewClicked.
        target.onViewClicked(p0);
      }
    });
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.discount, "field 'discount' and method 'onViewClicked'");
    target.discount = Utils.castView(view, R.id.discount, "field 'discount'", LinearLayout.class);
    view2131230847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScreening = Utils.findRequiredViewAsType(source, R.id.tvScreening, "field 'tvScreening'", TextView.class);
    view = Utils.findRequiredView(source, R.id.screening, "field 'screening' and method 'onViewClicked'");
    target.screening = Utils.castView(view, R.id.screening, "field 'screening'", LinearLayout.class);
    view2131231244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectKey = Utils.findRequiredViewAsType(source, R.id.tvSelectKey, "field 'tvSelectKey'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    view2131231157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.screeningBg = Utils.findRequiredViewAsType(source, R.id.screeningBg, "field 'screeningBg'", RelativeLayout.class);
    target.itemHot2 = Utils.findRequiredViewAsType(source, R.id.item_hot2, "field 'itemHot2'", LinearLayout.class);
    target.lblShoppingCartCount = Utils.findRequiredViewAsType(source, R.id.lblShoppingCartCount, "field 'lblShoppingCartCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layShopCart, "field 'layShopCart' and method 'onViewClicked'");
    target.layShopCart = Utils.castView(view, R.id.layShopCart, "field 'layShopCart'", RelativeLayout.class);
    view2131231094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the four listeners above, the cart click calls the no-argument onViewClicked
        // overload, so it receives no view.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled; a second unbind finds
    // null and throws.
    HotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment holds no references to views of the torn-down layout.
    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.top = null;
    target.tvInventory = null;
    target.inventory = null;
    target.tvDiscount = null;
    target.discount = null;
    target.tvScreening = null;
    target.screening = null;
    target.tvSelectKey = null;
    target.imgDelete = null;
    target.screeningBg = null;
    target.itemHot2 = null;
    target.lblShoppingCartCount = null;
    target.layShopCart = null;

    // Removing each listener breaks the link from the view back to the fragment that the anonymous
    // listener created.
    view2131231106.setOnClickListener(null);
    view2131231106 = null;
    view2131230847.setOnClickListener(null);
    view2131230847 = null;
    view2131231244.setOnClickListener(null);
    view2131231244 = null;
    view2131231157.setOnClickListener(null);
    view2131231157 = null;
    view2131231094.setOnClickListener(null);
    view2131231094 = null;
  }
}
