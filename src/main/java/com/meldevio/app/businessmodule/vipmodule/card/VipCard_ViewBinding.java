/*
 * Assigns VipCard's image, two text views, open button text and ProgressBar from the item view by
 * id, and nulls all five in unbind. Each lookup must find a view of the declared class, or
 * construction throws.
 */
package com.meldevio.app.businessmodule.vipmodule.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class VipCard_ViewBinding implements Unbinder {
  private VipCard target;

  @UiThread
  public VipCard_ViewBinding(VipCard target, View source) {
    this.target = target;

    // The quoted field description is only used in the exception message when a lookup fails.
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bgIv'", ImageView.class);
    target.title1Tv = Utils.findRequiredViewAsType(source, R.id.title1_tv, "field 'title1Tv'", TextView.class);
    target.proTv = Utils.findRequiredViewAsType(source, R.id.pro_tv, "field 'proTv'", TextView.class);
    target.openTv = Utils.findRequiredViewAsType(source, R.id.open_tv, "field 'openTv'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCard target = this.target;
    // unbind is one-shot: target is nulled first, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgIv = null;
    target.title1Tv = null;
    target.proTv = null;
    target.openTv = null;
    target.progress = null;
  }
}
