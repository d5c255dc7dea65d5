/*
 * Binds the views of the cart goods-list fragment into the fragment's fields and routes clicks on
 * chkAll, tvSettlement and tvDelete to the fragment's onViewClicked. The constructor looks up each
 * view by id in the source hierarchy; ButterKnife's Utils throws if a required view is missing or
 * has the wrong type. The three clickable views are also kept in private fields so that unbind can
 * detach their listeners. unbind must run once after construction, and a second call throws.
 */
package com.zenrivan.shop.main.tab4.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;
import com.sunfusheng.marqueeview.MarqueeView;

public class shopcar_goodslist_fragment_ViewBinding implements Unbinder {
  private shopcar_goodslist_fragment target;

  /**
   * Holds the chkAll view only so unbind can clear its listener; the next two fields do the same
   * for tvSettlement and tvDelete.
   */
  private View view2131296299;

  private View view2131296950;

  private View view2131296958;

  @UiThread
  public shopcar_goodslist_fragment_ViewBinding(final shopcar_goodslist_fragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    // Lookup and cast are separate here so the raw View can be kept for unbind and can receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.chkAll, "field 'chkAll' and method 'onViewClicked'");
    target.chkAll = Utils.castView(view, R.id.chkAll, "field 'chkAll'", TextView.class);
    view2131296299 = view;
    // All three listeners forward to the same onViewClicked, so the fragment has to tell the
    // sources apart by the clicked view. DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSettlement, "field 'tvSettlement' and method 'onViewClicked'");
    target.tvSettlement = Utils.castView(view, R.id.tvSettlement, "field 'tvSettlement'", TextView.class);
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field names differ from the layout ids: tvAmount is bound to allCount and tvCount to
    // count.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.allCount, "field 'tvAmount'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'tvCount'", TextView.class);
    target.nomalStatus = Utils.findRequiredViewAsType(source, R.id.nomalStatus, "field 'nomalStatus'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    shopcar_goodslist_fragment target = this.target;
    // Clearing target first means a repeated unbind fails with IllegalStateException instead of
    // nulling everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.chkAll = null;
    target.tvSettlement = null;
    target.tvAmount = null;
    target.tvCount = null;
    target.nomalStatus = null;
    target.tvDelete = null;
    target.marqueeView = null;

    // Removing each listener before dropping the view reference stops the views from keeping the
    // fragment reachable through the anonymous listeners.
    view2131296299.setOnClickListener(null);
    view2131296299 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
  }
}
