/*
 * Finds the activity's et_pwd and tv_verify views by id when constructed and assigns them to its
 * fields; unbind sets those fields back to null and can run once, because a second call throws
 * IllegalStateException.
 */
package com.meldevio.app.businessmodule.usermodule.login.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class BindInviteActivity_ViewBinding implements Unbinder {
  private BindInviteActivity target;

  @UiThread
  public BindInviteActivity_ViewBinding(BindInviteActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindInviteActivity_ViewBinding(BindInviteActivity target, View source) {
    this.target = target;

    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.tv_verify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tv_verify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindInviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_pwd = null;
    target.tv_verify = null;
  }
}
