/*
 * Looks up the views of an AfterSalesActivity by resource id, assigns them to the activity's
 * fields and wires fourteen of them to the activity's onViewClicked, then undoes all of it in
 * unbind. Construction must run on the UI thread after the activity's layout is in place, because
 * each required lookup throws when its view is absent or has the wrong type. Each clickable view
 * is also kept in a field of this binding so that unbind can detach its listener. unbind may run
 * only once, and a second call throws.
 */
package com.zenrivan.shop.main.tab5.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.HorizontalScrollView;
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

/**
 * One instance serves one activity: target stays non-null from construction until unbind, and that
 * is how a repeated unbind is detected.
 */
public class AfterSalesActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a null here means the bindings were already released.
   */
  private AfterSalesActivity target;

  /**
   * Each of the fourteen View fields below keeps one clicked view (radio0 to radio6 and radioBg0
   * to radioBg6) so unbind can remove the listener set on it; they pair with views in the order
   * the constructor assigns them.
   */
  private View view7f0802a2;

  private View view7f0802a9;

  private View view7f0802a3;

  private View view7f0802aa;

  private View view7f0802a4;

  private View view7f0802ab;

  private View view7f0802a5;

  private View view7f0802ac;

  private View view7f0802a6;

  private View view7f0802ad;

  private View view7f0802a7;

  private View view7f0802ae;

  private View view7f0802a8;

  private View view7f0802af;

  /**
   * Binds against the activity's decor view, so every id below is searched in the whole window; if
   * the layout is not set yet, the first required lookup throws.
   */
  @UiThread
  public AfterSalesActivity_ViewBinding(AfterSalesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view so the bindings resolve under any view tree that holds these ids;
   * target is final so the anonymous click handlers below can call it.
   */
  @UiThread
  public AfterSalesActivity_ViewBinding(final AfterSalesActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: it throws IllegalStateException naming the field when the id is missing
    // from source or the view is not of the given class, so a layout change fails here rather than
    // as a later null.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.mIvShare, "field 'mIvShare'", ImageButton.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.mIvRight, "field 'mIvRight'", ImageButton.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    // Clickable views are found first and cast separately, because the uncast View is the one that
    // gets the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.radio0, "field 'radio0' and method 'onViewClicked'");
    target.radio0 = Utils.castView(view, R.id.radio0, "field 'radio0'", RadioButton.class);
    // Kept so unbind can clear this listener.
    view7f0802a2 = view;
    // Every handler forwards the clicked view itself to target.onViewClicked, so that one method
    // receives all fourteen sources and can tell them apart only through v; the debouncing base
    // drops a repeat click that arrives before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The background layout of radio0 forwards to the same handler, so tapping the button or its
    // background both reach onViewClicked, each with a different v.
    view = Utils.findRequiredView(source, R.id.radioBg0, "field 'radioBg0' and method 'onViewClicked'");
    target.radioBg0 = Utils.castView(view, R.id.radioBg0, "field 'radioBg0'", RelativeLayout.class);
    view7f0802a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Radio 1 and its background follow the same steps: find, cast, keep for unbind, forward
    // clicks.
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
    // Pairs 2 and 3 repeat the pattern unchanged.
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
    // Pairs 4 to 6 repeat it too; another clickable view would need its own kept-View field here
    // and a matching listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.radio4, "field 'radio4' and method 'onViewClicked'");
    target.radio4 = Utils.castView(view, R.id.radio4, "field 'radio4'", RadioButton.class);
    view7f0802a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioBg4, "field 'radioBg4' and method 'onViewClicked'");
    target.radioBg4 = Utils.castView(view, R.id.radioBg4, "field 'radioBg4'", RelativeLayout.class);
    view7f0802ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio5, "field 'radio5' and method 'onViewClicked'");
    target.radio5 = Utils.castView(view, R.id.radio5, "field 'radio5'", RadioButton.class);
    view7f0802a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioBg5, "field 'radioBg5' and method 'onViewClicked'");
    target.radioBg5 = Utils.castView(view, R.id.radioBg5, "field 'radioBg5'", RelativeLayout.class);
    view7f0802ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio6, "field 'radio6' and method 'onViewClicked'");
    target.radio6 = Utils.castView(view, R.id.radio6, "field 'radio6'", RadioButton.class);
    view7f0802a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioBg6, "field 'radioBg6' and method 'onViewClicked'");
    target.radioBg6 = Utils.castView(view, R.id.radioBg6, "field 'radioBg6'", RelativeLayout.class);
    view7f0802af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views only get fields and no listener, so unbind has nothing to detach for
    // them.
    target.buttonRg = Utils.findRequiredViewAsType(source, R.id.button_rg, "field 'buttonRg'", RadioGroup.class);
    target.nomalItemBg = Utils.findRequiredViewAsType(source, R.id.nomalItemBg, "field 'nomalItemBg'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", LinearLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", RelativeLayout.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
  }

  /**
   * Releases the bindings once: it nulls every bound field on the activity, then removes the
   * fourteen click listeners and drops the kept views.
   */
  @Override
  @CallSuper
  public void unbind() {
    AfterSalesActivity target = this.target;
    // A second call finds target already null from the first call and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else is what makes the check above trip on any later call.
    this.target = null;

    // After this, activity code that reads these fields gets null rather than a view from a
    // torn-down layout.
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
    target.radio4 = null;
    target.radioBg4 = null;
    target.radio5 = null;
    target.radioBg5 = null;
    target.radio6 = null;
    target.radioBg6 = null;
    target.buttonRg = null;
    target.nomalItemBg = null;
    target.viewPager = null;
    target.drawerLayout = null;
    target.mRootView = null;
    target.horizontalScrollView = null;

    // Removing each listener breaks the reference from the view to the activity through the
    // anonymous handler, which captured target; the kept field is then nulled.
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
    view7f0802a6.setOnClickListener(null);
    view7f0802a6 = null;
    view7f0802ad.setOnClickListener(null);
    view7f0802ad = null;
    view7f0802a7.setOnClickListener(null);
    view7f0802a7 = null;
    view7f0802ae.setOnClickListener(null);
    view7f0802ae = null;
    view7f0802a8.setOnClickListener(null);
    view7f0802a8 = null;
    // This is the fourteenth kept view; the fields cleared here must match those assigned in the
    // constructor, or a view keeps a listener that still reaches the activity.
    view7f0802af.setOnClickListener(null);
    view7f0802af = null;
  }
}
