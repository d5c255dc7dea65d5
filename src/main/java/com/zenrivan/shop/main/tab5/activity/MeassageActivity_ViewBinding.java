/*
 * Binds MessageActivity's title bar, its three category rows, and each row's count, time and
 * content text views into its fields. It also routes clicks on the system, order and activity rows
 * to onViewClicked. Lookups run under a source view and fail with an exception naming the field
 * when a view is missing or of the wrong type. unbind reverses all of this once: it nulls every
 * bound field and detaches the three row listeners, and a second call throws.
 */
package com.zenrivan.shop.main.tab5.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class MeassageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so null means the bindings were already
   * released.
   */
  private MeassageActivity target;

  /**
   * The three Clickable fields keep the row views only so unbind can remove their listeners.
   */
  private View systemBgClickable;
  private View orderBgClickable;
  private View activityBgClickable;

  @UiThread
  public MeassageActivity_ViewBinding(MeassageActivity target) {
    // Delegates with the decor view as the lookup root, so the activity's layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeassageActivity_ViewBinding(final MeassageActivity target, View source) {
    this.target = target;

    View view;
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.mIvShare, "field 'mIvShare'", ImageButton.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.mIvRight, "field 'mIvRight'", ImageButton.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    target.tvSystemCount = Utils.findRequiredViewAsType(source, R.id.tvSystemCount, "field 'tvSystemCount'", TextView.class);
    target.tvSystemTime = Utils.findRequiredViewAsType(source, R.id.tvSystemTime, "field 'tvSystemTime'", TextView.class);
    // The id and the field have different names here (systemContent and tvSystemContent); the
    // description string names the field, and that is what an error message will show.
    target.tvSystemContent = Utils.findRequiredViewAsType(source, R.id.systemContent, "field 'tvSystemContent'", TextView.class);
    // Fetched as a View first because the same object gets both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.systemBg, "field 'systemBg' and method 'onViewClicked'");
    target.systemBg = Utils.castView(view, R.id.systemBg, "field 'systemBg'", LinearLayout.class);
    systemBgClickable = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset runs
    // on the next frame, so a fast double tap opens one list, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tvOrderCount, "field 'tvOrderCount'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    // The capitalised layout id OrderContent is the one bound to tvOrderContent.
    target.tvOrderContent = Utils.findRequiredViewAsType(source, R.id.OrderContent, "field 'tvOrderContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.orderBg, "field 'orderBg' and method 'onViewClicked'");
    target.orderBg = Utils.castView(view, R.id.orderBg, "field 'orderBg'", LinearLayout.class);
    orderBgClickable = view;
    // All three rows use the same handler; onViewClicked switches on the id of the passed view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvActivityCount = Utils.findRequiredViewAsType(source, R.id.tvActivityCount, "field 'tvActivityCount'", TextView.class);
    target.tvcActivityTime = Utils.findRequiredViewAsType(source, R.id.tvcActivityTime, "field 'tvcActivityTime'", TextView.class);
    target.tvActivityContent = Utils.findRequiredViewAsType(source, R.id.activityContent, "field 'tvActivityContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activityBg, "field 'activityBg' and method 'onViewClicked'");
    target.activityBg = Utils.castView(view, R.id.activityBg, "field 'activityBg'", LinearLayout.class);
    activityBgClickable = view;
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
    MeassageActivity target = this.target;
    // Because target is nulled below, a repeated unbind fails here instead of touching views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitle = null;
    target.mTvTitle = null;
    target.mIvShare = null;
    target.mIvRight = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.tvSystemCount = null;
    target.tvSystemTime = null;
    target.tvSystemContent = null;
    target.systemBg = null;
    target.tvOrderCount = null;
    target.tvOrderTime = null;
    target.tvOrderContent = null;
    target.orderBg = null;
    target.tvActivityCount = null;
    target.tvcActivityTime = null;
    target.tvActivityContent = null;
    target.activityBg = null;

    // Each anonymous listener captures target, so removing the listeners drops the views'
    // reference to the activity.
    systemBgClickable.setOnClickListener(null);
    systemBgClickable = null;
    orderBgClickable.setOnClickListener(null);
    orderBgClickable = null;
    activityBgClickable.setOnClickListener(null);
    activityBgClickable = null;
  }
}
