/*
 * Binds QRCodeScanActivity's views and detaches them again. The constructor finds the SurfaceView,
 * the ViewfinderView, the title bar views and the btnAlbum and btnOpenLight buttons in the source
 * hierarchy. Each button gets a debouncing click listener that calls target.onViewClicked. unbind,
 * allowed once, nulls those fields and removes both listeners.
 */
package com.zenrivan.shop.main.tab1.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;
import com.zenrivan.shop.main.view.barcode.ViewfinderView;

public class QRCodeScanActivity_ViewBinding implements Unbinder {
  private QRCodeScanActivity target;

  /**
   * view2131230806 holds btnAlbum and view2131230807 holds btnOpenLight; both are kept only so
   * unbind can clear their listeners.
   */
  private View view2131230806;

  private View view2131230807;

  @UiThread
  public QRCodeScanActivity_ViewBinding(QRCodeScanActivity target) {
    // Searches the whole window through its decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeScanActivity_ViewBinding(final QRCodeScanActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws; viewfinder_view must be a ViewfinderView, not
    // just any View.
    target.previewView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'previewView'", SurfaceView.class);
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'viewfinderView'", ViewfinderView.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnAlbum, "field 'btnAlbum' and method 'onViewClicked'");
    target.btnAlbum = Utils.castView(view, R.id.btnAlbum, "field 'btnAlbum'", Button.class);
    view2131230806 = view;
    // Both buttons forward to the same handler, which has to branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOpenLight, "field 'btnOpenLight' and method 'onViewClicked'");
    target.btnOpenLight = Utils.castView(view, R.id.btnOpenLight, "field 'btnOpenLight'", Button.class);
    view2131230807 = view;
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
    // A second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewView = null;
    target.viewfinderView = null;
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.btnAlbum = null;
    target.btnOpenLight = null;

    // Detaching the listeners stops later taps from reaching the activity after its fields are
    // nulled.
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
  }
}
