/*
 * Binds the invitation fragment's fields to views found under the given root, and sends clicks on
 * the copy view to the fragment's onViewClicked. Only the copy view gets a listener, so it alone
 * is kept in boundCopyView for unbind to detach. unbind nulls every bound field and works once; a
 * second call throws.
 */
package com.zenrivan.shop.main.tab5.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class InvitationListFragment_ViewBinding implements Unbinder {
  private InvitationListFragment target;

  private View boundCopyView;

  /**
   * source is the fragment's inflated root. Every id below must be present under it, and a missing
   * or wrongly typed view throws, so the layout and these lookups must change together.
   */
  @UiThread
  public InvitationListFragment_ViewBinding(final InvitationListFragment target, View source) {
    this.target = target;

    View view;
    target.wvTeam = Utils.findRequiredViewAsType(source, R.id.wvTeam, "field 'wvTeam'", WebView.class);
    target.wvAgent = Utils.findRequiredViewAsType(source, R.id.wvAgent, "field 'wvAgent'", WebView.class);
    target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tvInvitationCode, "field 'tvInvitationCode'", TextView.class);
    // One lookup feeds both the typed field and the debounced listener. The listener passes the
    // clicked view so onViewClicked can switch on its id.
    view = Utils.findRequiredView(source, R.id.tvInvitationCopy, "field 'tvInvitationCopy' and method 'onViewClicked'");
    target.tvInvitationCopy = Utils.castView(view, R.id.tvInvitationCopy, "field 'tvInvitationCopy'", TextView.class);
    boundCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layTop = Utils.findRequiredViewAsType(source, R.id.layTop, "field 'layTop'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.tvUserCount = Utils.findRequiredViewAsType(source, R.id.tvUserCount, "field 'tvUserCount'", TextView.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.layBottom, "field 'layBottom'", LinearLayout.class);
    target.layInvit = Utils.findRequiredViewAsType(source, R.id.layInvit, "field 'layInvit'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    InvitationListFragment target = this.target;
    // Once target is null, the binding has been released, and any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvTeam = null;
    target.wvAgent = null;
    target.tvInvitationCode = null;
    target.tvInvitationCopy = null;
    target.layTop = null;
    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.tvUserCount = null;
    target.layBottom = null;
    target.layInvit = null;

    // Removing the listener drops the view tree's reference to the fragment through the anonymous
    // class.
    boundCopyView.setOnClickListener(null);
    boundCopyView = null;
  }
}
