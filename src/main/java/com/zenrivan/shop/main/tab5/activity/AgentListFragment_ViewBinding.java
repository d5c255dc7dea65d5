/*
 * ButterKnife view binding for AgentListFragment: the constructor finds each annotated view in the
 * inflated layout, casts it to the field's type and stores it on the fragment, and routes tvDate
 * clicks to onViewClicked. unbind clears those fields and the click listener, and can run only
 * once per binding. The fragment creates it in onCreateView through ButterKnife.bind and releases
 * it in onDestroyView.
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

public class AgentListFragment_ViewBinding implements Unbinder {
  private AgentListFragment target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View dateView;

  @UiThread
  public AgentListFragment_ViewBinding(final AgentListFragment target, View source) {
    this.target = target;

    View view;
    target.wvTeam = Utils.findRequiredViewAsType(source, R.id.wvTeam, "field 'wvTeam'", WebView.class);
    target.wvAgent = Utils.findRequiredViewAsType(source, R.id.wvAgent, "field 'wvAgent'", WebView.class);
    // tvDate is first looked up as a plain View because it needs both the field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    dateView = view;
    // The debouncing listener ignores a click that comes right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layTop = Utils.findRequiredViewAsType(source, R.id.layTop, "field 'layTop'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tvBonus, "field 'tvBonus'", TextView.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.layBottom, "field 'layBottom'", LinearLayout.class);
    target.layInvit = Utils.findRequiredViewAsType(source, R.id.layInvit, "field 'layInvit'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentListFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvTeam = null;
    target.wvAgent = null;
    target.tvDate = null;
    target.layTop = null;
    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.tvBonus = null;
    target.layBottom = null;
    target.layInvit = null;

    // Removing the listener stops it from calling into the fragment after unbind.
    dateView.setOnClickListener(null);
    dateView = null;
  }
}
