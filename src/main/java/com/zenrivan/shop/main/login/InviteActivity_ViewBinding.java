/*
 * Connects an InviteActivity to its views. The constructor finds each required view under a root,
 * assigns it to the activity's fields, and sets debounced click listeners on the confirm button
 * and the help text. Both listeners call onViewClicked. The two View fields keep those views so
 * unbind can remove their listeners. unbind clears every field it set and throws
 * IllegalStateException if it is called again.
 */
package com.zenrivan.shop.main.login;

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

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  /**
   * Kept so unbind can detach the confirm button's listener. The next field does the same for the
   * help text.
   */
  private View view2131230925;

  private View view2131231053;

  /**
   * Uses the window decor view as the root, so the activity's layout must already be set or the
   * required lookups throw.
   */
  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.mIvShare, "field 'mIvShare'", ImageButton.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.mIvRight, "field 'mIvRight'", ImageButton.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    target.editInvite = Utils.findRequiredViewAsType(source, R.id.edit_invite, "field 'editInvite'", EditText.class);
    // This view backs both a field and the click handler. It is found once untyped, then cast,
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    view2131230925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Layout id help maps to the field mTVHelp. The description names the field, so a missing or
    // mistyped view is reported against it.
    view = Utils.findRequiredView(source, R.id.help, "field 'mTVHelp' and method 'onViewClicked'");
    target.mTVHelp = Utils.castView(view, R.id.help, "field 'mTVHelp'", TextView.class);
    view2131231053 = view;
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
    InviteActivity target = this.target;
    // A second unbind lands here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitle = null;
    target.mTvTitle = null;
    target.mIvShare = null;
    target.mIvRight = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.editInvite = null;
    target.confirmBtn = null;
    target.mTVHelp = null;

    // Listeners are detached before the references are dropped, since nothing would be left to
    // clear them through afterwards.
    view2131230925.setOnClickListener(null);
    view2131230925 = null;
    view2131231053.setOnClickListener(null);
    view2131231053 = null;
  }
}
