/*
 * Connects ForgetPwdFragment to its layout. The constructor looks up the phone field and the
 * verify button by ID, throwing IllegalStateException if either is missing, and sends debounced
 * clicks on the button to the fragment's onClick. unbind must be called once afterwards. It clears
 * both fields and the listener, and a second call throws.
 */
package com.meldevio.app.businessmodule.usermodule.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class ForgetPwdFragment_ViewBinding implements Unbinder {
  private ForgetPwdFragment target;

  private View tvVerifyView;

  @UiThread
  public ForgetPwdFragment_ViewBinding(final ForgetPwdFragment target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onClick'");
    target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    tvVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.tvVerify = null;

    // The listener holds the fragment, so it is removed to keep the button from retaining it.
    tvVerifyView.setOnClickListener(null);
    tvVerifyView = null;
  }
}
