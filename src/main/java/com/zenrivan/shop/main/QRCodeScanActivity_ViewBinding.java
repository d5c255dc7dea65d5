/*
 * Binds QRCodeScanActivity's title, toolbar and two buttons by id and routes both buttons' clicks
 * to its onViewClicked. unbind reverses all of this, including detaching the listeners.
 */
package com.zenrivan.shop.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class QRCodeScanActivity_ViewBinding implements Unbinder {
  private QRCodeScanActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can still reach
   * them to remove their listeners after it has nulled those fields.
   */
  private View btnAlbumClickable;

  private View btnOpenLightClickable;

  @UiThread
  public QRCodeScanActivity_ViewBinding(QRCodeScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeScanActivity_ViewBinding(final QRCodeScanActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    // One lookup serves both the field and the click handler, and the description names both, so a
    // missing id reports every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.btnAlbum, "field 'btnAlbum' and method 'onViewClicked'");
    target.btnAlbum = Utils.castView(view, R.id.btnAlbum, "field 'btnAlbum'", Button.class);
    btnAlbumClickable = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // has run its posted re-enable, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOpenLight, "field 'btnOpenLight' and method 'onViewClicked'");
    target.btnOpenLight = Utils.castView(view, R.id.btnOpenLight, "field 'btnOpenLight'", Button.class);
    btnOpenLightClickable = view;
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
    QRCodeScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.btnAlbum = null;
    target.btnOpenLight = null;

    // Removing the listeners stops the buttons from calling into the activity after it has been
    // unbound.
    btnAlbumClickable.setOnClickListener(null);
    btnAlbumClickable = null;
    btnOpenLightClickable.setOnClickListener(null);
    btnOpenLightClickable = null;
  }
}
