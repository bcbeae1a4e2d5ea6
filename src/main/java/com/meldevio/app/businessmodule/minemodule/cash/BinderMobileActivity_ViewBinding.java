/*
 * Wires the @BindView fields and the onClick handler of BinderMobileActivity to views found under
 * the window's decor view or a given root. The constructor looks up each required view and assigns
 * it to the target. It keeps the three clickable views so that unbind can detach their listeners.
 * unbind clears every field and may run only once.
 */
package com.meldevio.app.businessmodule.minemodule.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class BinderMobileActivity_ViewBinding implements Unbinder {
  private BinderMobileActivity target;

  private View loginBackView;

  private View tvVerifyView;

  private View tvLoginView;

  @UiThread
  public BinderMobileActivity_ViewBinding(BinderMobileActivity target) {
    // The single-argument form searches the whole window, so the activity's layout must already be
    // set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BinderMobileActivity_ViewBinding(final BinderMobileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and puts the description string in the
    // message, so a layout missing any of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.login_back, "field 'loginBack' and method 'onClick'");
    target.loginBack = Utils.castView(view, R.id.login_back, "field 'loginBack'", ImageView.class);
    loginBackView = view;
    // Clicks go through a debouncing listener, so taps in quick succession on the back, verify or
    // submit view are dropped before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onClick'");
    target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    tvVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    target.viewCode = Utils.findRequiredView(source, R.id.view_code, "field 'viewCode'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BinderMobileActivity target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginBack = null;
    target.etPhone = null;
    target.tvVerify = null;
    target.etVerifyCode = null;
    target.tvLogin = null;
    target.rlCode = null;
    target.viewCode = null;

    // Listeners are detached from the retained views so that they no longer hold a reference back
    // to the activity.
    loginBackView.setOnClickListener(null);
    loginBackView = null;
    tvVerifyView.setOnClickListener(null);
    tvVerifyView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
