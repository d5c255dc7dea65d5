/*
 * Binds GoodsChooseActivity's toolbar, filter buttons, delete icon and list from the layout into
 * the activity's fields, and sends clicks on tvReset and tvSure to its onViewClicked. unbind
 * reverses this once: it nulls the fields, removes both click listeners and rejects a second call
 * with an exception.
 */
package com.zenrivan.shop.main.tab1.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class GoodsChooseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null here means the bindings were
   * already released.
   */
  private GoodsChooseActivity target;

  private View resetView;

  private View sureView;

  @UiThread
  public GoodsChooseActivity_ViewBinding(GoodsChooseActivity target) {
    // The decor view is the root of the whole window, so the lookup covers the activity's full
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsChooseActivity_ViewBinding(final GoodsChooseActivity target, View source) {
    this.target = target;

    View view;
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.mIvShare, "field 'mIvShare'", ImageButton.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.mIvRight, "field 'mIvRight'", ImageButton.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    // Looked up and cast in two steps because the raw view is also kept in resetView for removing
    // its listener later.
    view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    sureView = view;
    // Shares the reset button's handler; onViewClicked switches on the view id to tell a confirm
    // from a reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Layout id img_delete fills the field imgDelete; it is bound here but given no listener.
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitle = null;
    target.mTvTitle = null;
    target.mIvShare = null;
    target.mIvRight = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.tvReset = null;
    target.tvSure = null;
    target.imgDelete = null;
    target.mRecyclerView = null;

    // Detaching the listeners drops the views' hold on the activity that the anonymous listener
    // classes captured.
    resetView.setOnClickListener(null);
    resetView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
