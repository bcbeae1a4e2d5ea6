/*
 * ButterKnife binding for CaptureActivity. It fills the activity's three package-visible view
 * fields by id and nulls them on unbind. The single-argument constructor searches the window's
 * decor view.
 */
package com.meldevio.app.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // string names the field in that error.
    target.captureBack = Utils.findRequiredViewAsType(source, R.id.capture_back, "field 'captureBack'", LinearLayout.class);
    target.captureContent = Utils.findRequiredViewAsType(source, R.id.capture_content, "field 'captureContent'", FrameLayout.class);
    target.capturePic = Utils.findRequiredViewAsType(source, R.id.capture_pic, "field 'capturePic'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptureActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.captureBack = null;
    target.captureContent = null;
    target.capturePic = null;
  }
}
