/*
 * Binds an ImageDialog's two image views and sends clicks on either to the dialog's single
 * onViewClicked method, through debouncing click listeners. The constructor finds each view,
 * stores it in the dialog's field, and also keeps it here. Keeping it lets unbind later detach the
 * listener and null the dialog's fields. Unbind may run only once per binding.
 */
package com.meldevio.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class ImageDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private ImageDialog target;

  private View view2131296807;

  private View view2131296806;

  @UiThread
  public ImageDialog_ViewBinding(ImageDialog target) {
    // Looks the views up under the dialog window's decor view, so both ids must already be present
    // there or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageDialog_ViewBinding(final ImageDialog target, View source) {
    this.target = target;

    View view;
    // Both views get a listener that calls the same onViewClicked, passing the clicked view so the
    // dialog can tell the image from the close button.
    view = Utils.findRequiredView(source, R.id.dialog_vip_img, "field 'dialogVipImg' and method 'onViewClicked'");
    target.dialogVipImg = Utils.castView(view, R.id.dialog_vip_img, "field 'dialogVipImg'", ImageView.class);
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_vip_close, "field 'dialogVipClose' and method 'onViewClicked'");
    target.dialogVipClose = Utils.castView(view, R.id.dialog_vip_close, "field 'dialogVipClose'", ImageView.class);
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageDialog target = this.target;
    // A second call finds target already nulled below and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogVipImg = null;
    target.dialogVipClose = null;

    // Detaching the listeners drops their references to the dialog before the kept views are
    // released.
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
  }
}
