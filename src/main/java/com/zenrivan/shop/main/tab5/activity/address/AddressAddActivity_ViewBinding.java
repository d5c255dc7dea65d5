/*
 * Connects AddressAddActivity's annotated fields to views in a root view, and routes clicks on the
 * save button and on the region row to onViewClicked through debouncing listeners. unbind undoes
 * all of this exactly once, clearing the fields and detaching both listeners so the views no
 * longer reach the activity.
 */
package com.zenrivan.shop.main.tab5.activity.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class AddressAddActivity_ViewBinding implements Unbinder {
  private AddressAddActivity target;

  private View viewBtnSave;
  private View viewLayCityArea;

  @UiThread
  public AddressAddActivity_ViewBinding(AddressAddActivity target) {
    // The activity's decor view is the root, so every id is looked up across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is absent or the view has a
    // different type; the description strings exist only for that message.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.mIvShare, "field 'mIvShare'", ImageButton.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.mIvRight, "field 'mIvRight'", ImageButton.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.name, "field 'etName'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'etIdcard'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'etPhone'", EditText.class);
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.street, "field 'tvStreet'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'etAddress'", EditText.class);
    target.chkDefault = Utils.findRequiredViewAsType(source, R.id.chkDefault, "field 'chkDefault'", CheckBox.class);
    target.layService = Utils.findRequiredViewAsType(source, R.id.layService, "field 'layService'", RelativeLayout.class);
    // Views that get a click handler are looked up once, cast into the field, and kept in a
    // private reference so unbind can remove their listener later.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    // A debouncing listener ignores a repeated click that arrives before the previous one has been
    // handled, so a quick double tap on save yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.layBottom, "field 'layBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layCityArea, "field 'layCityArea' and method 'onViewClicked'");
    target.layCityArea = Utils.castView(view, R.id.layCityArea, "field 'layCityArea'", RelativeLayout.class);
    viewLayCityArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.mTvCity, "field 'mTvCity'", TextView.class);
    target.etParseAddress = Utils.findRequiredViewAsType(source, R.id.etParseAddress, "field 'etParseAddress'", EditText.class);
  }

  /**
   * The target is cleared first, so a second unbind throws instead of silently running again.
   * After that, every bound field is nulled and both click listeners are removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddressAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitle = null;
    target.mTvTitle = null;
    target.mIvShare = null;
    target.mIvRight = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.etName = null;
    target.etIdcard = null;
    target.etPhone = null;
    target.tvStreet = null;
    target.etAddress = null;
    target.chkDefault = null;
    target.layService = null;
    target.btnSave = null;
    target.layBottom = null;
    target.layCityArea = null;
    target.mTvCity = null;
    target.etParseAddress = null;

    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewLayCityArea.setOnClickListener(null);
    viewLayCityArea = null;
  }
}
