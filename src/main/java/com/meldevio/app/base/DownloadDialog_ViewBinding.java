/*
 * ButterKnife binding for DownloadDialog. It finds the progress description view by id in the
 * given source view, or in the window's decor view by default, and nulls the field on unbind.
 */
package com.meldevio.app.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class DownloadDialog_ViewBinding implements Unbinder {
  private DownloadDialog target;

  @UiThread
  public DownloadDialog_ViewBinding(DownloadDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadDialog_ViewBinding(DownloadDialog target, View source) {
    this.target = target;

    // Throws if progress_desc is missing or not a TextView.
    target.tvProgressDesc = Utils.findRequiredViewAsType(source, R.id.progress_desc, "field 'tvProgressDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadDialog target = this.target;
    // Unbinding twice throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProgressDesc = null;
  }
}
