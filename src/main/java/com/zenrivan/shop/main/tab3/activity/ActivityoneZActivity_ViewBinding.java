/*
 * Fills ActivityoneZActivity's ten @BindView fields from its view tree and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each id under the given root and casts it to the declared field type, and it throws if a view is
 * missing or has another class. unbind first drops its own reference to the activity, so a second
 * call throws, and then sets every bound field back to null.
 */
package com.zenrivan.shop.main.tab3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class ActivityoneZActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is how unbind detects a repeated call.
   */
  private ActivityoneZActivity target;

  @UiThread
  public ActivityoneZActivity_ViewBinding(ActivityoneZActivity target) {
    // The decor view is the root of the activity's whole window, so every id in the activity's
    // layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityoneZActivity_ViewBinding(ActivityoneZActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception raised when the id is absent or the
    // view is of the wrong class.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.mIvShare, "field 'mIvShare'", ImageButton.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.mIvRight, "field 'mIvRight'", ImageButton.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.btnPublish = Utils.findRequiredViewAsType(source, R.id.btnPublish, "field 'btnPublish'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityoneZActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding stops holding the activity even though
    // the fields are reset afterwards.
    this.target = null;

    target.mIvTitle = null;
    target.mTvTitle = null;
    target.mIvShare = null;
    target.mIvRight = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.btnPublish = null;
  }
}
