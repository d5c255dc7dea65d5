/*
 * Binds UserInfoActivity's fields to views found by id, and sends clicks on the head-image and
 * nickname rows to onViewClicked. Each lookup throws with the given description if the id is
 * missing or the view has the wrong type. unbind nulls every bound field and removes both row
 * listeners, and it fails if called a second time.
 */
package com.zenrivan.shop.main.tab5.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;
import com.zenrivan.shop.weight.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Both rows are kept so unbind can remove their listeners.
   */
  private View layHeadImageView;
  private View layNickNameView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // An activity binds from its window's decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.mIvShare, "field 'mIvShare'", ImageButton.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.mIvRight, "field 'mIvRight'", ImageButton.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    View view;
    // Both rows share the onViewClicked handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.layHeadImage, "field 'layHeadImage' and method 'onViewClicked'");
    target.layHeadImage = Utils.castView(view, R.id.layHeadImage, "field 'layHeadImage'", RelativeLayout.class);
    layHeadImageView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap opens a single picker or
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layNickName, "field 'layNickName' and method 'onViewClicked'");
    target.layNickName = Utils.castView(view, R.id.layNickName, "field 'layNickName'", RelativeLayout.class);
    layNickNameView = view;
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
    UserInfoActivity target = this.target;
    // target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitle = null;
    target.mTvTitle = null;
    target.mIvShare = null;
    target.mIvRight = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.image = null;
    target.nickname = null;
    target.phone = null;
    target.number = null;
    target.layHeadImage = null;
    target.layNickName = null;

    // Removing the listeners drops the rows' references to the activity.
    layHeadImageView.setOnClickListener(null);
    layHeadImageView = null;
    layNickNameView.setOnClickListener(null);
    layNickNameView = null;
  }
}
