/*
 * Fills the activity's view fields by ID and hooks the publish button to onViewClicked; unbind
 * undoes both. A missing view, or one of the wrong type, makes the lookup fail with the field's
 * description in the message.
 */
package com.zenrivan.shop.main.tab3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;
import com.zenrivan.shop.main.view.NoScrollGridView;

public class PublishMessageActivity_ViewBinding implements Unbinder {
  private PublishMessageActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field has been cleared.
   */
  private View publishBtnView;

  @UiThread
  public PublishMessageActivity_ViewBinding(PublishMessageActivity target) {
    // Looks views up in the window's decor view, which contains the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishMessageActivity_ViewBinding(final PublishMessageActivity target, View source) {
    this.target = target;

    View view;
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.mIvShare, "field 'mIvShare'", ImageButton.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.mIvRight, "field 'mIvRight'", ImageButton.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.publish_btn, "field 'publishBtn' and method 'onViewClicked'");
    target.publishBtn = Utils.castView(view, R.id.publish_btn, "field 'publishBtn'", Button.class);
    publishBtnView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap doesn't run the
    // publish handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMeassage = Utils.findRequiredViewAsType(source, R.id.tvMeassage, "field 'tvMeassage'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.textCount, "field 'textCount'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridView.class);
    target.picCount = Utils.findRequiredViewAsType(source, R.id.picCount, "field 'picCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishMessageActivity target = this.target;
    // A second unbind is an error rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitle = null;
    target.mTvTitle = null;
    target.mIvShare = null;
    target.mIvRight = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.publishBtn = null;
    target.tvMeassage = null;
    target.editContent = null;
    target.textCount = null;
    target.gridView = null;
    target.picCount = null;

    // Detaching the listener drops its reference to the activity.
    publishBtnView.setOnClickListener(null);
    publishBtnView = null;
  }
}
