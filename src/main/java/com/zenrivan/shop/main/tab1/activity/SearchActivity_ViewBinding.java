/*
 * Connects SearchActivity's toolbar, search field, two recycler views, delete icon and layout
 * containers to its fields. Taps on the cancel text and the delete icon are routed to
 * onViewClicked. unbind clears the fields and detaches both listeners, and it may run only once.
 */
package com.zenrivan.shop.main.tab1.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Held so unbind can remove the listener after the activity's mTvCancel field is cleared.
   */
  private View view_mTvCancel;

  private View view_img_delete;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    // The field name differs from the id: editSearch is bound to edit_search, and imgDelete below
    // is bound to img_delete.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // A missing id fails here with a message naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.mTvCancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.mTvCancel, "field 'mTvCancel'", TextView.class);
    view_mTvCancel = view;
    // Debounced, so clicks that follow too closely on another are dropped before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView1, "field 'mRecyclerView1'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView2, "field 'mRecyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    view_img_delete = view;
    // Same handler as cancel, so onViewClicked has to tell the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchBg = Utils.findRequiredViewAsType(source, R.id.searchBg, "field 'searchBg'", RelativeLayout.class);
    target.layHotSearch = Utils.findRequiredViewAsType(source, R.id.layHotSearch, "field 'layHotSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.editSearch = null;
    target.mTvCancel = null;
    target.mRecyclerView1 = null;
    target.mRecyclerView2 = null;
    target.imgDelete = null;
    target.searchBg = null;
    target.layHotSearch = null;

    // Detaching the listeners frees the references they hold to the activity.
    view_mTvCancel.setOnClickListener(null);
    view_mTvCancel = null;
    view_img_delete.setOnClickListener(null);
    view_img_delete = null;
  }
}
