/*
 * Connects MyOrderListActivity's view fields to views looked up by id under a root view. It also
 * sends clicks on the search box, radio0 to radio5 and radioBg0 to radioBg4 to the activity's
 * single onViewClicked method. The constructor does every lookup and listener setup in one pass.
 * unbind reverses that work by nulling the activity's fields and then detaching the listeners it
 * kept references to. After one unbind the object cannot be used again, and a second unbind
 * throws.
 */
package com.zenrivan.shop.main.tab5.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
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
 * Holds the activity as target, plus one private View for each view that was given a listener, so
 * unbind can remove exactly those listeners. target becomes null once unbound, which is how unbind
 * detects a repeat call.
 */
public class MyOrderListActivity_ViewBinding implements Unbinder {
  private MyOrderListActivity target;

  /**
   * view7f080108 holds the search box and is kept only so unbind can clear its listener. Each of
   * the other private View fields plays the same role for one radio button or background, in the
   * order they are bound below.
   */
  private View view7f080108;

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

  /**
   * This constructor searches the window's decor view, so it must run after the activity's layout
   * is set. Otherwise every required lookup fails.
   */
  @UiThread
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType call throws, naming the field, if source has
   * no view with that id. castView throws if the view has another type. The layout must therefore
   * contain every id used here with a matching widget type.
   */
  @UiThread
  public MyOrderListActivity_ViewBinding(final MyOrderListActivity target, View source) {
    this.target = target;

    // view is a scratch variable reused for each clickable view. For each one, the view is found,
    // cast into the target's field, saved in its own private field and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onViewClicked'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", TextView.class);
    view7f080108 = view;
    // DebouncingOnClickListener ignores clicks until its posted reset runs on the main thread, so
    // a fast double tap calls onViewClicked only once. It passes the clicked view on as v, and
    // because every listener here calls the same handler, v is the only way the handler can tell
    // the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // searchBg and mToolbar are only assigned to fields. They get no listener and so have no
    // private View field for unbind to clear.
    target.searchBg = Utils.findRequiredViewAsType(source, R.id.searchBg, "field 'searchBg'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    // radio0 to radio5 and radioBg0 to radioBg4 all repeat the search box's pattern exactly, each
    // with its own saved View field and its own debounced listener.
    view = Utils.findRequiredView(source, R.id.radio0, "field 'radio0' and method 'onViewClicked'");
    target.radio0 = Utils.castView(view, R.id.radio0, "field 'radio0'", RadioButton.class);
    view7f0802a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // radioBg5 is assigned with findRequiredViewAsType alone and gets no click listener, unlike
    // radioBg0 to radioBg4. A tap on it therefore never reaches onViewClicked through this class.
    target.radioBg5 = Utils.findRequiredViewAsType(source, R.id.radioBg5, "field 'radioBg5'", RelativeLayout.class);
    // buttonRg and the views bound after it are field-only. This class sets nothing on them beyond
    // the assignment.
    target.buttonRg = Utils.findRequiredViewAsType(source, R.id.button_rg, "field 'buttonRg'", RadioGroup.class);
    target.nomalItemBg = Utils.findRequiredViewAsType(source, R.id.nomalItemBg, "field 'nomalItemBg'", RelativeLayout.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", LinearLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is nulled before anything else, so a second call
    // finds null and throws IllegalStateException instead of touching the views again.
    MyOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so activity code that runs
    // after unbind sees null in each of these fields.
    target.editSearch = null;
    target.searchBg = null;
    target.mToolbar = null;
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
    target.buttonRg = null;
    target.nomalItemBg = null;
    target.mLayTitle = null;
    target.viewPager = null;
    target.drawerLayout = null;
    target.mRootView = null;

    // Listeners are removed only from the twelve views saved at bind time. Each anonymous listener
    // holds the activity, so clearing the listeners and then the saved views removes the remaining
    // links between those views and the activity.
    view7f080108.setOnClickListener(null);
    view7f080108 = null;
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
  }
}
