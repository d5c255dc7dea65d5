/*
 * Binds the views of a StoreOrderListActivity to its fields and routes clicks on eight of them to
 * its onViewClicked method, then undoes all of it in unbind. The constructor looks up each view by
 * id in the given root and casts it to the field's type, failing at once if a view is missing or
 * of another type. Four radio buttons and four background layouts share the one handler, which
 * gets the tapped view so it can tell them apart. The eight view fields keep those clickable views
 * so unbind can detach their listeners. Build it once per activity and call unbind at most once.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class StoreOrderListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null in unbind, which is how a second unbind call is
   * detected.
   */
  private StoreOrderListActivity target;

  /**
   * Keeps radio0 so unbind can remove its listener after the target's own fields have already been
   * nulled; the other seven view fields do the same for the other clickable views.
   */
  private View view7f0802a2;

  private View view7f0802a9;

  private View view7f0802a3;

  private View view7f0802aa;

  private View view7f0802a4;

  private View view7f0802ab;

  private View view7f0802a5;

  private View view7f0802ac;

  @UiThread
  public StoreOrderListActivity_ViewBinding(StoreOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreOrderListActivity_ViewBinding(final StoreOrderListActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the same plain View is cast into the target field, stored in
    // a view field and given a listener.
    View view;
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.mIvShare, "field 'mIvShare'", ImageButton.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.mIvRight, "field 'mIvRight'", ImageButton.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    // Looked up as a plain View rather than typed, because the uncast reference is also needed for
    // the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.radio0, "field 'radio0' and method 'onViewClicked'");
    target.radio0 = Utils.castView(view, R.id.radio0, "field 'radio0'", RadioButton.class);
    view7f0802a2 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // re-enable has run, so rapid taps across these views reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view, so the handler can tell by its id which of the eight views was
        // clicked.
        target.onViewClicked(v);
      }
    });
    // The background layout of the first button goes to the same handler, so a tap on the button
    // or on the area around it both arrive at onViewClicked.
    view = Utils.findRequiredView(source, R.id.radioBg0, "field 'radioBg0' and method 'onViewClicked'");
    target.radioBg0 = Utils.castView(view, R.id.radioBg0, "field 'radioBg0'", RelativeLayout.class);
    view7f0802a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio1, "field 'radio1' and method 'onViewClicked'");
    target.radio1 = Utils.castView(view, R.id.radio1, "field 'radio1'", RadioButton.class);
    view7f0802a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioBg1, "field 'radioBg1' and method 'onViewClicked'");
    target.radioBg1 = Utils.castView(view, R.id.radioBg1, "field 'radioBg1'", RelativeLayout.class);
    view7f0802aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio2, "field 'radio2' and method 'onViewClicked'");
    target.radio2 = Utils.castView(view, R.id.radio2, "field 'radio2'", RadioButton.class);
    view7f0802a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioBg2, "field 'radioBg2' and method 'onViewClicked'");
    target.radioBg2 = Utils.castView(view, R.id.radioBg2, "field 'radioBg2'", RelativeLayout.class);
    view7f0802ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio3, "field 'radio3' and method 'onViewClicked'");
    target.radio3 = Utils.castView(view, R.id.radio3, "field 'radio3'", RadioButton.class);
    view7f0802a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioBg3, "field 'radioBg3' and method 'onViewClicked'");
    target.radioBg3 = Utils.castView(view, R.id.radioBg3, "field 'radioBg3'", RelativeLayout.class);
    view7f0802ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five views are bound without listeners; the activity only reads or configures them.
    target.buttonRg = Utils.findRequiredViewAsType(source, R.id.button_rg, "field 'buttonRg'", RadioGroup.class);
    target.nomalItemBg = Utils.findRequiredViewAsType(source, R.id.nomalItemBg, "field 'nomalItemBg'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", LinearLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreOrderListActivity target = this.target;
    // A second unbind, or an unbind after the target was cleared, fails here instead of
    // dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call to unbind hits the check above.
    this.target = null;

    // Nulling every bound field lets the activity drop its references to the view tree.
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.mIvShare = null;
    target.mIvRight = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.radio0 = null;
    target.radioBg0 = null;
    target.radio1 = null;
    target.radioBg1 = null;
    target.radio2 = null;
    target.radioBg2 = null;
    target.radio3 = null;
    target.radioBg3 = null;
    target.buttonRg = null;
    target.nomalItemBg = null;
    target.viewPager = null;
    target.drawerLayout = null;
    target.mRootView = null;

    // Each listener captures the target activity, so removing it stops these views from keeping
    // the activity reachable.
    view7f0802a2.setOnClickListener(null);
    view7f0802a2 = null;
    view7f0802a9.setOnClickListener(null);
    view7f0802a9 = null;
    view7f0802a3.setOnClickListener(null);
    view7f0802a3 = null;
    view7f0802aa.setOnClickListener(null);
    view7f0802aa = null;
    view7f0802a4.setOnClickListener(null);
    view7f0802a4 = null;
    view7f0802ab.setOnClickListener(null);
    view7f0802ab = null;
    view7f0802a5.setOnClickListener(null);
    view7f0802a5 = null;
    view7f0802ac.setOnClickListener(null);
    view7f0802ac = null;
  }
}
