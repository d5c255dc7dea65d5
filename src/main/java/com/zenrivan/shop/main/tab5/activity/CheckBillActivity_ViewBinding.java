/*
 * Binds CheckBillActivity's four views and routes btnDownload clicks to onViewClicked through a
 * DebouncingOnClickListener. The one-argument constructor searches the activity's decor view, and
 * any missing or mistyped view throws. unbind nulls the fields, removes the click listener through
 * btnDownloadClickable, and throws if called twice.
 */
package com.zenrivan.shop.main.tab5.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class CheckBillActivity_ViewBinding implements Unbinder {
  private CheckBillActivity target;

  /**
   * Kept so unbind can remove the listener after target.btnDownload has been nulled.
   */
  private View btnDownloadClickable;

  @UiThread
  public CheckBillActivity_ViewBinding(CheckBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckBillActivity_ViewBinding(final CheckBillActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnDownload, "field 'btnDownload' and method 'onViewClicked'");
    target.btnDownload = Utils.castView(view, R.id.btnDownload, "field 'btnDownload'", Button.class);
    btnDownloadClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the clicked view, which here is always the download button.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.btnDownload = null;

    // Removing the listener drops the view's reference back to the activity held by the anonymous
    // listener.
    btnDownloadClickable.setOnClickListener(null);
    btnDownloadClickable = null;
  }
}
