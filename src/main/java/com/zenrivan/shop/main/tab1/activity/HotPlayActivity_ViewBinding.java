/*
 * Fills HotPlayActivity's view fields from a view hierarchy and keeps the two clickable views so
 * unbind can detach their listeners. The constructor must run after the layout is in place, since
 * each lookup throws when its id is missing. unbind may run only once.
 */
package com.zenrivan.shop.main.tab1.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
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

/**
 * Binds the views of HotPlayActivity by id, connects the upload and share buttons to
 * onViewClicked, and undoes both on unbind.
 */
public class HotPlayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a null here marks the binding as already undone.
   */
  private HotPlayActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those before it detaches the
   * listeners.
   */
  private View tvUploadView;
  private View tvShareView;

  @UiThread
  public HotPlayActivity_ViewBinding(HotPlayActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotPlayActivity_ViewBinding(final HotPlayActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field when the id is absent or the view has another
    // type.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.mIvShare, "field 'mIvShare'", ImageButton.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.mIvRight, "field 'mIvRight'", ImageButton.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Found once, then cast for the field and reused as the click source, so the field and the
    // listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.tvUpload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.tvUpload, "field 'tvUpload'", TextView.class);
    tvUploadView = view;
    // The debouncing listener drops clicks that follow too closely on another before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotPlayActivity target = this.target;
    // A second call fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitle = null;
    target.mTvTitle = null;
    target.mIvShare = null;
    target.mIvRight = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
    target.tvUpload = null;
    target.tvShare = null;

    // Removing the listeners drops their reference to the activity through target.
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
