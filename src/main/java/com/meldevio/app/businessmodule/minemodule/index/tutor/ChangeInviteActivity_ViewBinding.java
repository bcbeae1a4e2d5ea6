/*
 * Butter Knife binder that assigns ChangeInviteActivity's two view fields from a view tree and
 * nulls them on unbind. The lookups throw if a view is absent or has the wrong type.
 */
package com.meldevio.app.businessmodule.minemodule.index.tutor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class ChangeInviteActivity_ViewBinding implements Unbinder {
  private ChangeInviteActivity target;

  @UiThread
  public ChangeInviteActivity_ViewBinding(ChangeInviteActivity target) {
    // With no root given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeInviteActivity_ViewBinding(ChangeInviteActivity target, View source) {
    this.target = target;

    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.tv_verify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tv_verify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeInviteActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_pwd = null;
    target.tv_verify = null;
  }
}
