/*
 * Fills the six view fields of a MarqueeLayout row holder from an inflated row view, and nulls
 * them again on unbind. Each lookup is required, so a row layout missing any of these ids fails at
 * bind time. Unbind may run only once.
 */
package com.meldevio.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class MarqueeLayout$ViewHolder_ViewBinding implements Unbinder {
  private MarqueeLayout.ViewHolder target;

  @UiThread
  public MarqueeLayout$ViewHolder_ViewBinding(MarqueeLayout.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvRemainUser = Utils.findRequiredViewAsType(source, R.id.tv_remain_user, "field 'tvRemainUser'", TextView.class);
    target.tvRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_remain_time, "field 'tvRemainTime'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // vLine is bound as a plain View, so only its presence is checked, not its type.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MarqueeLayout.ViewHolder target = this.target;
    // The target is nulled first, so a second unbind throws here rather than clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHead = null;
    target.tvRemainUser = null;
    target.tvRemainTime = null;
    target.tvButton = null;
    target.tvUserName = null;
    target.vLine = null;
  }
}
