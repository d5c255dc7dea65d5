/*
 * Binds the bank card form's layout views to the fields of AddCardAccountActivity and routes taps
 * on the submit button to onViewClicked. The constructor resolves every field from one root view,
 * failing on a missing id or a wrong type. The submit button is also kept here, and unbind uses it
 * to remove the listener after clearing all field references. unbind throws if it is called a
 * second time.
 */
package com.zenrivan.shop.main.tab5.activity.store;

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

public class AddCardAccountActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind, and a second unbind then throws.
   */
  private AddCardAccountActivity target;

  /**
   * The submit button, kept only so that unbind can clear its listener.
   */
  private View view2131230828;

  @UiThread
  public AddCardAccountActivity_ViewBinding(AddCardAccountActivity target) {
    // Binding against the activity searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCardAccountActivity_ViewBinding(final AddCardAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout has no view with this id or the view is not of the
    // requested class.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.mIvShare, "field 'mIvShare'", ImageButton.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.mIvRight, "field 'mIvRight'", ImageButton.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    // These four edit fields are the inputs that onViewClicked reads and checks.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", EditText.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.etBank, "field 'etBank'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    // Looked up as a View first, because the same object serves both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view2131230828 = view;
    // Debouncing filters repeat taps that arrive in quick succession, so a double tap does not
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCardAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the next unbind call fails the null check above.
    this.target = null;

    target.mIvTitle = null;
    target.mTvTitle = null;
    target.mIvShare = null;
    target.mIvRight = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.etName = null;
    target.etNumber = null;
    target.etBank = null;
    target.etPhone = null;
    target.btnSubmit = null;

    // Detaching the listener removes the button's reference back to the activity.
    view2131230828.setOnClickListener(null);
    view2131230828 = null;
  }
}
